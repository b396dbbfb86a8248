/*
 * Builds the session store from the application context of whatever context it is given.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

public class RequestManagerModule {

    public RequestManagerModule() {
    }

    RequestManager provideRequestManager(Context context, Gson gson) {
        return new RequestManager(context.getApplicationContext(), gson);
    }
}
