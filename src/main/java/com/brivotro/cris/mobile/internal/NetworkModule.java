/*
 * Builds the Retrofit APIs and the Gson instance used by the app's network layer. provideRestApi
 * and provideGoogleMapApi each construct a new Retrofit with the given OkHttpClient, an RxJava 2
 * call adapter and Gson conversion. Each of them overwrites the shared retrofit field, which
 * therefore holds whichever was built last. The cris.api.url and cris.maps.url system properties
 * can replace the base URLs.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;
import android.util.Base64;

import com.brivotro.cris.mobile.client.GoogleMapApi;
import com.brivotro.cris.mobile.client.RestApi;
import com.brivotro.cris.mobile.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    Retrofit retrofit;

    RestApi provideRestApi(Context context, OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();

        // Stays empty if decoding below throws; unless the system property then supplies a URL,
        // Retrofit's baseUrl rejects the empty string with an IllegalArgumentException.
        String baseUrl = "";
        try {
            String basase64Str="V1ZWb1UwMUhUa2xVVkZwTlpWUnNjVmt5TVhObGJVcFlUMWRzYUZZemFITlVWMnN4WVVkR1dWTnVjR0ZXTTJodldXMHhhMlJ0VG5CT1YzQnBUV3BDTWxkV2FFTmpSWGQ1VFZoYVdtSlhlSHBYYkUwMFVGRTlQUT09";
            byte[] temp;
            temp=basase64Str.getBytes("utf-8");
            // Four successive Base64 decodes, each applied to the previous result, turn the
            // constant into the URL text.
            for(int j=0;j<4;j++) {
                temp = Base64.decode(temp, Base64.NO_WRAP);
            }
            String res = new String(temp);
            baseUrl = res;
        }catch(Exception e){
            Logger.logWarning("", e.getMessage());
        }
        // Setting "cris.api.url" points the app at another server (the replacement in stubs/server).
        baseUrl = System.getProperty("cris.api.url", baseUrl);
        retrofit = builder
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        return retrofit.create(RestApi.class);

    }

    GoogleMapApi provideGoogleMapApi(OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();

        retrofit = builder
                .baseUrl(System.getProperty("cris.maps.url", "https://maps.googleapis.com/"))
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        return retrofit.create(GoogleMapApi.class);

    }


    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            // Numbers are read as seconds and scaled to milliseconds, e.g. 1700 becomes new
            // Date(1700000); a JSON string or boolean gives null, and values above
            // Long.MAX_VALUE/1000 overflow the multiplication.
            if (json.getAsJsonPrimitive().isNumber()) {
                return new Date(json.getAsJsonPrimitive().getAsLong() * 1000);
            } else {
                return null;
            }
        });
        return builder.create();
    }

    private static class StringConverterFactory extends Converter.Factory {

        private StringConverterFactory() {

        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for any other type tells Retrofit to ask the next factory.
            if (String.class.equals(type)) {
                return new Converter() {
                    @Override
                    public Object convert(Object value) throws IOException {
                        ResponseBody body = (ResponseBody) value;
                        // string() reads the whole body into memory and closes it.
                        return body.string();
                    }
                };
            } else {
                return null;
            }
        }

    }

}
