/*
 * Builds the app's OkHttpClient: every request goes through a HeaderInterceptor given the caller's
 * context and RequestManager, and connects and reads may each wait up to two minutes.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import unnamed.RequestManager;

/**
 * Builds an OkHttpClient whose requests all pass through HeaderInterceptor, which gets the given
 * context and session.
 */
class HttpClientModule {
    OkHttpClient provideHttpClient(final Context context, final RequestManager config) {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so it sees each call once, before connection
        // handling.
        builder.addInterceptor(new HeaderInterceptor(context, config));
        builder.connectTimeout(2L, TimeUnit.MINUTES);
        builder.readTimeout(2L, TimeUnit.MINUTES);

        return builder.build();
    }
}
