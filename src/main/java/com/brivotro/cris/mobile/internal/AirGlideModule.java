package com.brivotro.cris.mobile.internal;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass; every behaviour it has comes from AppGlideModule.
 */
public class AirGlideModule extends AppGlideModule {
}
