/*
 * Routes every builder through as(Class), so all requests this manager starts, including those
 * from asBitmap and asDrawable, are GlideRequest instances tied to it.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link GlideRequest} builders and wraps options in
 * {@link GlideOptions}.
 *
 * @see GlideRequest
 * @see GlideOptions
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {

  public GlideRequests(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  protected void setRequestOptions(RequestOptions requestOptions) {
    // Options already of this type are stored as given; any other options are copied onto a new
    // GlideOptions through apply, so the stored defaults always have the narrowed type.
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(String byString) {
    // String and resource-id loads both go through asDrawable, so they produce Drawable requests.
    return asDrawable().load(byString);
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(Integer resourceId) {
    return asDrawable().load(resourceId);
  }

  @Override
  public GlideRequest<android.graphics.Bitmap> asBitmap() {
    // super.asBitmap builds its request through as(Class), which is overridden above, so the cast
    // holds.
    return (GlideRequest<android.graphics.Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<android.graphics.drawable.Drawable> asDrawable() {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.asDrawable();
  }
}
