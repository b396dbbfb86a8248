package com.brivotro.cris.mobile.internal;

import android.content.Context;

import unnamed.A9;
import unnamed.F9;
import unnamed.aa;

/**
 * Request manager that hands out {@link GlideRequest} builders and wraps options in
 * {@link GlideOptions}.
 *
 * @see GlideRequest
 * @see GlideOptions
 */
public class GlideRequests extends com.bumptech.glide.k {

  public GlideRequests(com.bumptech.glide.c glide, A9 lifecycle,
      F9 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> a(Class<ResourceType> resourceClass) {
    // Every builder created here is a GlideRequest, and the casts in the methods below depend on
    // that.
    return new GlideRequest<>(b, this, resourceClass, c);
  }

  @Override
  protected void a(aa requestOptions) {
    // Stored options are always GlideOptions; any other options are merged into a new GlideOptions
    // first.
    if (requestOptions instanceof GlideOptions) {
      super.a(requestOptions);
    } else {
      super.a(new GlideOptions().a(requestOptions));
    }
  }

  @Override
  public com.bumptech.glide.j a(String byString) {
    // The cast holds only while c() yields a GlideRequest.
    return (GlideRequest) c().a(byString);
  }

  @Override
  public com.bumptech.glide.j a(Integer resourceId) {
    return (GlideRequest) c().a((Integer) resourceId);
  }

  @Override
  public com.bumptech.glide.j b() {
    return (GlideRequest) super.b();
  }

  @Override
  public com.bumptech.glide.j c() {
    return (GlideRequest) super.c();
  }
}
