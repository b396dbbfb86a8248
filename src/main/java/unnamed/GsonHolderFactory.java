/*
 * One shared factory instance, but every get() returns a new GsonHolder with its own Gson.
 */
package unnamed;

import dagger.internal.Factory;

public final class GsonHolderFactory implements Factory<GsonHolder> {
    private static final GsonHolderFactory INSTANCE = new GsonHolderFactory();

    public static GsonHolderFactory create() {
        return INSTANCE;
    }

    @Override
    public GsonHolder get() {
        return new GsonHolder();
    }
}
