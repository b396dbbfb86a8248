/*
 * Builds a new PdpaHelper on each get(), giving it the application context of the provided context
 * instead of the context itself.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PdpaHelperFactory implements Factory<PdpaHelper> {
    private final Provider<Context> contextProvider;

    public PdpaHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PdpaHelper get() {
        return new PdpaHelper(contextProvider.get().getApplicationContext());
    }
}
