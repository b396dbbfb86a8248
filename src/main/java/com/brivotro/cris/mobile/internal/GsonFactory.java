/*
 * Supplies Gson by calling NetworkModule.provideGson, so each get returns a newly built instance
 * with the seconds-based Date deserializer; a null result fails the check.
 */
package com.brivotro.cris.mobile.internal;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Gson gson = module.provideGson();
    dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
