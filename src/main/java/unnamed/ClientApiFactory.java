/*
 * Builds a fresh ClientApi on each get(), bound to the application context of the supplied context
 * rather than to that context itself.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientApiFactory implements Factory<ClientApi> {
    private final Provider<Context> contextProvider;

    public ClientApiFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ClientApi get() {
        return new ClientApi(contextProvider.get().getApplicationContext());
    }
}
