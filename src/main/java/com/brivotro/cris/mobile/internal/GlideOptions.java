/*
 * Narrows the fluent methods of Glide's RequestOptions so chained calls keep GlideOptions as their
 * static type. Each override forwards to RequestOptions and casts the instance it returns; only
 * lock returns this directly. GlideRequests depends on this class when it stores default options,
 * applying any other RequestOptions onto a new GlideOptions.
 */
package com.brivotro.cris.mobile.internal;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The app's request options; every override narrows the result to this class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Returns this after locking instead of super's result, so no cast is needed.
     */
    @Override
    public GlideOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Once auto-cloning is on, later changes to a locked instance act on a copy; the copy comes
     * from clone below and so stays a GlideOptions.
     */
    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions placeholder(int value) {
        return (GlideOptions) super.placeholder(value);
    }

    /**
     * Object.clone copies the runtime class, so the result is a GlideOptions and the cast holds.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> type) {
        return (GlideOptions) super.decode(type);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideOptions) super.diskCacheStrategy(value);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy value) {
        return (GlideOptions) super.downsample(value);
    }

    @Override
    public GlideOptions error(int value) {
        return (GlideOptions) super.error(value);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions priority(com.bumptech.glide.Priority value) {
        return (GlideOptions) super.priority(value);
    }

    /**
     * The type parameter ties the value to the option's declared type, so a mismatched pair fails
     * to compile.
     */
    @Override
    public <Y> GlideOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(com.bumptech.glide.load.Key value) {
        return (GlideOptions) super.signature(value);
    }

    @Override
    public GlideOptions sizeMultiplier(float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean value) {
        return (GlideOptions) super.skipMemoryCache(value);
    }

    @Override
    public GlideOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> value) {
        return (GlideOptions) super.transform(value);
    }

    /**
     * Copies the settings of the given options onto this one; GlideRequests.setRequestOptions
     * calls it on a fresh GlideOptions to convert plain RequestOptions.
     */
    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions useAnimationPool(boolean value) {
        return (GlideOptions) super.useAnimationPool(value);
    }
}
