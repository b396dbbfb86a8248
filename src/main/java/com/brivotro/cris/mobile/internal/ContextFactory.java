/*
 * Hands out the Context stored in a ContextModule on each get, and throws a NullPointerException
 * if the module was built with null.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Context context = module.context;
    dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
