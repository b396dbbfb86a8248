/*
 * Supplies the app's main RestApi by passing the provided Context, OkHttpClient and Gson to
 * NetworkModule.provideRestApi. Every get rebuilds Retrofit, which also replaces the module's
 * shared retrofit field. A null API fails with a NullPointerException.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

import com.brivotro.cris.mobile.client.RestApi;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RestApiFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    // The providers are resolved left to right: context, then client, then Gson.
    RestApi api = module.provideRestApi(contextProvider.get(), clientProvider.get(), gsonProvider.get());
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
