package com.brivotro.cris.mobile.internal;

import android.content.Context;

import unnamed.F8;
import unnamed.V9;
import unnamed.Z9;
import unnamed.b7;

/**
 * The app's request builder; overrides keep their results typed as this class.
 *
 * @see GlideRequests
 * @see GlideOptions
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends com.bumptech.glide.j implements Cloneable {
  /**
   * Each cast here assumes the superclass returns this builder or another GlideRequest; any other
   * result throws ClassCastException.
   */
  @Override
  public V9 C() {
    return (GlideRequest) super.C();
  }

  @Override
  public V9 D() {
    return (GlideRequest) super.D();
  }

  @Override
  public V9 E() {
    return (GlideRequest) super.E();
  }

  /**
   * Returns this itself rather than the superclass result, and so do the Object and String model
   * overloads below.
   */
  @Override
  public com.bumptech.glide.j a(Z9 targetListener) {
    super.a(targetListener);
    return this;
  }

  @Override
  public com.bumptech.glide.j b(Z9 requestListener) {
    return (GlideRequest) super.b(requestListener);
  }

  @Override
  public V9 a(Class type) {
    return (GlideRequest) super.a(type);
  }

  @Override
  public V9 b(int value) {
    return (GlideRequest) super.b(value);
  }

  @Override
  public V9 a(b7 value) {
    return (GlideRequest) super.a(value);
  }

  @Override
  public V9 b(boolean value) {
    return (GlideRequest) super.b(value);
  }

  @Override
  public V9 a(F8 value) {
    return (GlideRequest) super.a(value);
  }

  @Override
  public V9 a(int value) {
    return (GlideRequest) super.a(value);
  }

  @Override
  public com.bumptech.glide.j a(Integer resourceId) {
    return (GlideRequest) super.a(resourceId);
  }

  @Override
  public com.bumptech.glide.j a(Object model) {
    super.a(model);
    return this;
  }

  @Override
  public com.bumptech.glide.j a(String string) {
    super.a(string);
    return this;
  }

  @Override
  public V9 a(int width, int height) {
    return (GlideRequest) super.a(width, height);
  }

  @Override
  public V9 a(com.bumptech.glide.h value) {
    return (GlideRequest) super.a(value);
  }

  @Override
  public V9 a(com.bumptech.glide.load.g option, Object value) {
    return (GlideRequest) super.a(option, value);
  }

  @Override
  public V9 a(com.bumptech.glide.load.f value) {
    return (GlideRequest) super.a(value);
  }

  @Override
  public V9 a(float value) {
    return (GlideRequest) super.a(value);
  }

  @Override
  public V9 a(boolean value) {
    return (GlideRequest) super.a(value);
  }

  @Override
  public V9 a(com.bumptech.glide.load.k value) {
    return (GlideRequest) super.a(value);
  }

  /**
   * Package-private constructor, so instances come from code in this package such as
   * GlideRequests.a(Class).
   */
  GlideRequest(com.bumptech.glide.c glide, com.bumptech.glide.k requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The generic cast is unchecked, so TranscodeType is not verified at runtime.
   */
  public GlideRequest<TranscodeType> a(V9<?> options) {
    return (GlideRequest<TranscodeType>) super.a(options);
  }

  /**
   * Clones keep both the GlideRequest type and the transcode type parameter.
   */
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
