/*
 * Adds fixed and per-session headers to every outgoing OkHttp request before passing it on down
 * the chain. The bearer token and the language come from the shared session object, and a missing
 * language is written back to it as English. Four header values are stored as constants that are
 * Base64-decoded four times in a row. A failed decode is logged and leaves that header empty
 * instead of stopping the request.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;
import android.util.Base64;

import com.brivotro.cris.mobile.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import unnamed.BillLanguage;
import unnamed.RequestManager;

public class HeaderInterceptor implements Interceptor {

    private Context context;
    private RequestManager session;

    public HeaderInterceptor(Context context, RequestManager session) {
        this.context = context;
        this.session = session;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = session.getToken();
        // A missing token still yields an Authorization header, with nothing after "Bearer ".
        String authToken = token != null ? token : "";
        // Stores the default in the session rather than only on this request, so later reads of
        // the language also see English.
        if(session.getLanguage() == null) {
            session.setLanguage(BillLanguage.ENGLISH.getCode());
        }
        // Requires OkHttp's own chain implementation; any other Chain makes this cast throw
        // ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Request.Builder builder = request.newBuilder();
        String poweredByStr = "";
        try {
            String basase64Str = "VmxST2MyRkdiSFJTYm5CTlZsVmFkMWt5YTNoV1JuQllaVWRvYVdKWFVqSlpNbU01VUZFOVBRPT0=";
            byte[] temp;
            temp = basase64Str.getBytes("utf-8");
            // Each pass decodes the previous pass's output, so the constant reaches its final text
            // only after exactly four passes.
            for (int j = 0; j < 4; j++) {
                temp = Base64.decode(temp, Base64.NO_WRAP);
            }
            poweredByStr = new String(temp);
        } catch (Exception e) {
            Logger.logWarning("", e.getMessage());
        }
        // header replaces any value of the same name already on the request rather than adding a
        // second one.
        builder.header("X-POWERED-BY", poweredByStr);

        String clientServiceStr = "";
        try {
            String basase64Str = "VmxST2MyRkdiSFJTYm5CTlZsUkdNbGRYTVhOak1YQlNVRlF3UFE9PQ==";
            byte[] temp;
            temp = basase64Str.getBytes("utf-8");
            for (int j = 0; j < 4; j++) {
                temp = Base64.decode(temp, Base64.NO_WRAP);
            }
            clientServiceStr = new String(temp);
        } catch (Exception e) {
            Logger.logWarning("", e.getMessage());
        }
        builder.header("CLIENT-SERVICE", clientServiceStr);

        String apiChannelStr = "";
        try {
            String basase64Str = "Vmtaak5XRlhSbGhsUjNoTlZsVmFVbFV4UlRsUVVUMDk=";
            byte[] temp;
            temp = basase64Str.getBytes("utf-8");
            for (int j = 0; j < 4; j++) {
                temp = Base64.decode(temp, Base64.NO_WRAP);
            }
            apiChannelStr = new String(temp);
        } catch (Exception e) {
            Logger.logWarning("", e.getMessage());
        }
        builder.header("API-CHANNEL", apiChannelStr);

        builder.header("App-package", "com.brivotro.cris.mobile");

        String acceptStr = "";
        try {
            String basase64Str = "VjFab1EyUXlTa2hpUjNCYVYwWktkMWxxU1RCa2JWSjBUbGQwVFdKVlduZFpNalZQWWtkS1NGSnVWbUZOYW13MVZFY3dlR1JzYkhSaVNFNWhWWHBXYjFrd1pISmpiVVoxVkc1YWFXRnVVbkZaVldSSFpGZEtkRlp1VGxGV01Gb3pXVlpvV21WUlBUMD0=";
            byte[] temp;
            temp = basase64Str.getBytes("utf-8");
            for (int j = 0; j < 4; j++) {
                temp = Base64.decode(temp, Base64.NO_WRAP);
            }
            acceptStr = new String(temp);
        } catch (Exception e) {
            Logger.logWarning("", e.getMessage());
        }
        builder.header("Accept", acceptStr);

        builder.header("Authorization", "Bearer " + authToken);
        // Read after the null check above, so this value was either set earlier or has just been
        // set to English.
        builder.header("X-Language-Setting", session.getLanguage());

        return realChain.proceed(builder.build());
    }

}
