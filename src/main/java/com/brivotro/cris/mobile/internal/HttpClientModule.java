package com.brivotro.cris.mobile.internal;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import unnamed.HttpClient;
import unnamed.LoggingInterceptor;
import unnamed.Session;

/**
 * Builds an HttpClient whose requests all pass through HeaderInterceptor, which gets the given
 * context and session.
 */
class HttpClientModule {
    HttpClient provideHttpClient(final Context context, final Session config) {
        final LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);

        final HttpClient.Builder builder = new HttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor(context, config));
        // Connecting and reading may each take up to two minutes before the call fails.
        builder.connectTimeout(2L, TimeUnit.MINUTES);
        builder.readTimeout(2L, TimeUnit.MINUTES);

        return builder.build();
    }
}
