package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the session store from the application context and the shared Gson. The component wraps
 * it in DoubleCheck, so the process holds one store.
 */
public final class RequestManagerFactory implements Factory<RequestManager> {
    private final RequestManagerModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public RequestManagerFactory(RequestManagerModule module, Provider<Context> contextProvider,
                                 Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RequestManager get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideRequestManager(contextProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
