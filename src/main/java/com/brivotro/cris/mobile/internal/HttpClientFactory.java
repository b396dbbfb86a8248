package com.brivotro.cris.mobile.internal;

import android.content.Context;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import unnamed.RequestManager;

/**
 * Supplies an OkHttpClient built by the module from whatever the Context and Session providers
 * return at call time.
 */
public final class HttpClientFactory implements Factory {
    private final HttpClientModule module;

    private final Provider<Context> contextProvider;

    private final Provider<RequestManager> configProvider;

    public HttpClientFactory(
        HttpClientModule module, Provider<Context> contextProvider,
        Provider<RequestManager> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Each get asks both providers again and builds a fresh client, so callers do not share
        // one instance.
        OkHttpClient client = module.provideHttpClient(contextProvider.get(), configProvider.get());
        // Fails when the module hands back null
        dagger.internal.Preconditions.checkNotNull(
            client,
            "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
