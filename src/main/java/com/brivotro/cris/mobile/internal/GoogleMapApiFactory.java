/*
 * Supplies the Google Maps Retrofit API by passing the provided OkHttpClient and Gson to
 * NetworkModule.provideGoogleMapApi. Each get builds a new Retrofit instance and overwrites the
 * module's retrofit field. A null result fails with a NullPointerException carrying the message
 * shown.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

import com.brivotro.cris.mobile.client.GoogleMapApi;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GoogleMapApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public GoogleMapApiFactory(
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
    contextProvider.get();
    // The client and the Gson instance are fetched from their providers on each call, in that
    // order.
    GoogleMapApi api = module.provideGoogleMapApi(clientProvider.get(), gsonProvider.get());
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
