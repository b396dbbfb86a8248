/*
 * Every screen method funnels into screen(), which saves the name and logs it with the class of
 * the activity currently registered. Every event method funnels into event(), which logs its
 * arguments as one JSON array. Activities call register and unregister so that screen() can name
 * the one in front. The activity is held through a weak reference, so this object never keeps a
 * finished activity in memory.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.brivotro.cris.mobile.utils.Logger;

import java.lang.ref.WeakReference;

/**
 * Records the screens the user views and the events the screens report. No analytics service is
 * linked, so each record goes to the log; the last screen name is kept in the preferences.
 */
public class StateHolder {

    private static final String TAG = "StateHolder";
    private static final String KEY_LAST_SCREEN = "last_screen";

    private final SharedPreferences preferences;
    private final GsonHolder gsonHolder;
    private final PdpaHelper pdpaHelper;
    /**
     * Starts as an empty reference, so screen() logs without an activity name until register is
     * called.
     */
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public StateHolder(SharedPreferences preferences, GsonHolder gsonHolder, PdpaHelper pdpaHelper) {
        this.preferences = preferences;
        this.gsonHolder = gsonHolder;
        this.pdpaHelper = pdpaHelper;
    }

    public void register(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    public void unregister(Activity activity) {
        // Clears only when the caller is the registered activity, so a late unregister from an
        // older activity does not erase one registered after it.
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }

    private void screen(String name) {
        // Each call overwrites the previous last_screen value; apply() makes the write
        // asynchronous.
        preferences.edit().putString(KEY_LAST_SCREEN, name).apply();
        Activity activity = resumed.get();
        Logger.logDebug(TAG, "screen " + name + (activity != null ? " in " + activity.getClass().getSimpleName() : ""));
    }

    private void event(Object... values) {
        // The varargs array is serialised as one JSON array, e.g. event("payment_result", 12.5,
        // true) logs event ["payment_result",12.5,true].
        Logger.logDebug(TAG, "event " + gsonHolder.gson.toJson(values));
    }

    /**
     * setScreenName, setState, setScreen, setCurrentScreen, logScreen and trackScreen all do the
     * same thing.
     */
    public void setScreenName(String name) {
        screen(name);
    }

    public void setState(String name) {
        screen(name);
    }

    public void setScreen(String name) {
        screen(name);
    }

    public void setCurrentScreen(String name) {
        screen(name);
    }

    public void logScreen(String name) {
        screen(name);
    }

    public void trackScreen(String name) {
        screen(name);
    }

    /**
     * The trackEvent, logEvent, putValue and track overloads differ only in how many values they
     * put into the logged array.
     */
    public void trackEvent(String name) {
        event(name);
    }

    public void trackEvent(String name, String value) {
        event(name, value);
    }

    public void trackEvent(String category, String action, String label) {
        event(category, action, label);
    }

    public void logEvent(String name) {
        event(name);
    }

    public void logEvent(String category, String action, String label) {
        event(category, action, label);
    }

    public void putValue(String name, String value) {
        event(name, value);
    }

    public void track(String name) {
        event(name);
    }

    public void track(double amount) {
        event("amount", amount);
    }

    public void post(double amount) {
        event("payment", amount);
    }

    public void onPaymentResult(double amount, boolean success) {
        event("payment_result", amount, success);
    }
}
