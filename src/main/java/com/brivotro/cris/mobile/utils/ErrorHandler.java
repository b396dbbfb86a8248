/*
 * Turns a Throwable from a network call into a message for the user. getErrorMessage first reports
 * the error, then branches on its type. For an HTTP error it parses the JSON error body, and it
 * may also show a dialog, clear the stored session in the shared RequestManager and restart the
 * app at another screen. Connection, lookup, timeout and TLS failures each map to a string
 * resource. showError puts the result in an alert. The held Context supplies resources, dialogs
 * and activity starts.
 */
package com.brivotro.cris.mobile.utils;

import android.content.Context;
import android.content.Intent;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.ErrorResponse;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.HttpException;

import unnamed.RequestManager;
import okhttp3.ResponseBody;

public class ErrorHandler {

    private final Context context;

    /**
     * Shared session store; the shouldLogin branch clears its user, user list, token and load
     * flags.
     */
    RequestManager preferences = RequestManager.getInstance();

    public ErrorHandler(Context context) {
        this.context = context;
    }

    public String getErrorMessage(Throwable throwable) {
        // Reporting sits in its own try, so a failure while logging cannot stop the message lookup
        // that follows.
        try {
            Crashlytics.logException(throwable);
            Logger.logWarning("", throwable.getMessage());
        }catch (Exception e){
            Logger.logWarning("", e.getMessage());
        }
        try {
            if (throwable instanceof HttpException) {
                // The status code is read before the body parse so that the catch below can still
                // fall back to it.
                int statusCode = ((HttpException) throwable).response().code();
                try {
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                    Gson gson = new Gson();
                    // The error body is parsed as an ErrorResponse; a missing body, or one that
                    // does not parse into a usable object, throws into the catch below, which
                    // answers with getHttpErrorMessage.
                    ErrorResponse errorResponse = gson.fromJson(errorBody.string(), ErrorResponse.class);
                    // shouldQuit is checked before shouldLogin; both branches show the server's
                    // message in a dialog and return the generic unknown-error text.
                    if (errorResponse.isShouldQuit()) {
                        DialogUtils.showMessage(errorResponse.getMessage(), context);
                        Intent introIntent = new Intent(context, IntroActivity.class);
                        // NEW_TASK with CLEAR_TASK starts the intro screen as the root of a fresh
                        // task, so the current back stack is cleared.
                        introIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        introIntent.putExtra("from", "logout");
                        context.startActivity(introIntent);
                        return context.getString(R.string.unknown_error_msg);
                    } else if (errorResponse.isShouldLogin()){
                        // Session fields are cleared before MainActivity is launched, so the
                        // stored state already reads as logged out when it starts.
                        preferences.setUser(null);
                        preferences.setUserList(null);
                        preferences.setToken(null);
                        preferences.setLoggedIn(false);
                        preferences.setProfileLoaded(false);
                        preferences.setAccountsLoaded(false);
                        DialogUtils.showMessage(errorResponse.getMessage(), context);

                        Intent mainIntent = new Intent(context, MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mainIntent.putExtra("from", "logout");
                        context.startActivity(mainIntent);
                        return context.getString(R.string.unknown_error_msg);
                    }
                    else if(errorResponse.getReference() != null && !errorResponse.getReference().isEmpty()) {
                        // Reference strings are joined with newlines, e.g. ["A", "B"] gives
                        // "A\nB"; the delimiter is empty for the first item, so no leading newline
                        // appears.
                        StringBuilder builder = new StringBuilder();
                        String delim = "";
                        for (String i : errorResponse.getReference()) {
                            builder.append(delim).append(i);
                            delim = "\n";
                        }
                        return builder.toString();
                    }
                    else {
                        return errorResponse.getMessage();
                    }
                } catch (Exception e) {
                    Logger.logWarning("", e.getMessage());
                    return getHttpErrorMessage(statusCode);
                }
            }
            else if (throwable instanceof ConnectException) {
                return context.getString(R.string.slow_internet);
            }
            else if (throwable instanceof UnknownHostException) {
                return context.getString(R.string.server_timeout);
            }
            else if (throwable instanceof SocketTimeoutException) {
                return context.getString(R.string.server_timeout);
            }
            else if (throwable instanceof SSLHandshakeException) {
                return context.getString(R.string.server_problem);
            }  else if (throwable instanceof SSLPeerUnverifiedException) {
                return context.getString(R.string.server_problem);
            }
        } catch (Exception e) {
            Logger.logWarning("", e.getMessage());
        }
        // Reached for any other Throwable type, or when a branch above throws.
        return context.getString(R.string.unknown_error_msg);
    }

    /**
     * Maps common HTTP codes to fixed text; 500 uses the server_timeout resource, and an unlisted
     * code such as 418 gives "Error code : 418".
     */
    private String getHttpErrorMessage(int statusCode) {
        if (statusCode == 400) {
            return "Bad Request. Please Try Again";
        } else if (statusCode == 401) {
            return "No Authorize Access Here. Please Try Again";
        } else if (statusCode ==  403) {
            return "Forbidden Access";
        } else if (statusCode ==  404) {
            return "Request is Not Found";
        } else if (statusCode ==  405) {
            return "Request is Not Allowed";
        } else if (statusCode ==  407) {
            return "Proxy Authentication Required";
        } else if (statusCode ==  408) {
            return "Data Request Expired";
        } else if (statusCode ==  500) {
            return context.getString(R.string.server_timeout);
        } else if (statusCode ==  502) {
            return "Bad Url Gateway";
        } else if (statusCode ==  503) {
            return "Service is Unavailable. Please Try Again";
        } else {
            return "Error code : " + statusCode;
        }
    }

    /**
     * The message comes from getErrorMessage, so that call's dialog and navigation side effects
     * happen here too.
     */
    public void showError(Throwable throwable) {
        DialogUtils.showAlert(context.getString(R.string.text_error), getErrorMessage(throwable), context, null, null);
    }
}
