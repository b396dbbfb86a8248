package com.brivotro.cris.mobile.internal;

import unnamed.F8;
import unnamed.V9;
import unnamed.aa;
import unnamed.b7;

/**
 * The app's request options; every override narrows the result to this class.
 */
public final class GlideOptions extends aa implements Cloneable {
    /**
     * Returns this itself instead of the superclass result.
     */
    @Override
    public V9 B() {
        super.B();
        return this;
    }

    @Override
    public V9 C() {
        return (GlideOptions) super.C();
    }

    @Override
    public V9 D() {
        return (GlideOptions) super.D();
    }

    @Override
    public V9 E() {
        return (GlideOptions) super.E();
    }

    @Override
    public V9 a() {
        return (GlideOptions) super.a();
    }

    @Override
    public V9 b(int value) {
        return (GlideOptions) super.b(value);
    }

    /**
     * Cloneable is implemented, so the copy is cast back to GlideOptions like the other results.
     */
    @Override
    public V9 clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public V9 a(Class type) {
        return (GlideOptions) super.a(type);
    }

    @Override
    public V9 a(b7 value) {
        return (GlideOptions) super.a(value);
    }

    @Override
    public V9 a(F8 value) {
        return (GlideOptions) super.a(value);
    }

    @Override
    public V9 a(int value) {
        return (GlideOptions) super.a(value);
    }

    @Override
    public V9 a(int width, int height) {
        return (GlideOptions) super.a(width, height);
    }

    @Override
    public V9 a(com.bumptech.glide.h value) {
        return (GlideOptions) super.a(value);
    }

    @Override
    public V9 a(com.bumptech.glide.load.g option, Object value) {
        return (GlideOptions) super.a(option, value);
    }

    @Override
    public V9 a(com.bumptech.glide.load.f value) {
        return (GlideOptions) super.a(value);
    }

    @Override
    public V9 a(float value) {
        return (GlideOptions) super.a(value);
    }

    @Override
    public V9 a(boolean value) {
        return (GlideOptions) super.a(value);
    }

    @Override
    public V9 a(com.bumptech.glide.load.k value) {
        return (GlideOptions) super.a(value);
    }

    /**
     * Merging another options object keeps the GlideOptions type, as GlideRequests relies on when
     * wrapping plain options.
     */
    @Override
    public GlideOptions a(V9<?> options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public GlideOptions b(boolean value) {
        return (GlideOptions) super.b(value);
    }
}
