package com.brivotro.cris.mobile.internal;

import android.content.Context;

import unnamed.Factory;
import unnamed.HttpClient;
import unnamed.Provider;
import unnamed.Session;

/**
 * Supplies an HttpClient built by the module from whatever the Context and Session providers
 * return at call time.
 */
public final class HttpClientFactory implements Factory {
    private final HttpClientModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Session> configProvider;

    public HttpClientFactory(
        HttpClientModule module, Provider<Context> contextProvider,
        Provider<Session> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Each get asks both providers again and builds a fresh client, so callers do not share
        // one instance.
        HttpClient client = module.provideHttpClient(contextProvider.get(), configProvider.get());
        // Fails when the module hands back null
        com.theartofdev.edmodo.cropper.f.a(
            client,
            "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
