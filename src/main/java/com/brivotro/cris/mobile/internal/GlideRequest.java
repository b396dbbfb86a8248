/*
 * Narrows Glide's RequestBuilder so every chained call returns a GlideRequest with the same
 * transcode type, and call sites need no casts. Builders are created by GlideRequests.as(Class),
 * which passes in its manager and the target class. Most overrides cast whatever super returns;
 * addListener and the load(Object) and load(String) overloads return this instead.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The app's request builder; overrides keep their results typed as this class.
 *
 * @see GlideRequests
 * @see GlideOptions
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * Appends to the listeners already set, whereas listener below replaces them with the one given.
   */
  @Override
  public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> targetListener) {
    super.addListener(targetListener);
    return this;
  }

  /**
   * Replaces any listeners that were added earlier.
   */
  @Override
  public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @Override
  public GlideRequest<TranscodeType> decode(Class<?> type) {
    return (GlideRequest<TranscodeType>) super.decode(type);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(int value) {
    return (GlideRequest<TranscodeType>) super.placeholder(value);
  }

  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(value);
  }

  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(value);
  }

  @Override
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy value) {
    return (GlideRequest<TranscodeType>) super.downsample(value);
  }

  @Override
  public GlideRequest<TranscodeType> error(int value) {
    return (GlideRequest<TranscodeType>) super.error(value);
  }

  /**
   * Loads an Android resource id; GlideRequests.load(Integer) reaches this method through
   * asDrawable.
   */
  @Override
  public GlideRequest<TranscodeType> load(Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  /**
   * Returns this rather than super's result, so the chain continues on this same builder instance.
   */
  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    super.load(model);
    return this;
  }

  /**
   * Same pattern as load(Object); GlideRequests.load(String) reaches this method through
   * asDrawable, so those requests decode to Drawable.
   */
  @Override
  public GlideRequest<TranscodeType> load(String string) {
    super.load(string);
    return this;
  }

  /**
   * Fixes the target size in pixels instead of taking it from the view.
   */
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequest<TranscodeType> priority(com.bumptech.glide.Priority value) {
    return (GlideRequest<TranscodeType>) super.priority(value);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> signature(com.bumptech.glide.load.Key value) {
    return (GlideRequest<TranscodeType>) super.signature(value);
  }

  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float value) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
  }

  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean value) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(value);
  }

  @Override
  public GlideRequest<TranscodeType> transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> value) {
    return (GlideRequest<TranscodeType>) super.transform(value);
  }

  /**
   * Package-private constructor, so instances come from code in this package such as
   * GlideRequests.as(Class).
   */
  GlideRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
