/*
 * Stand-in for Firebase's FirebaseMessaging: Firebase's servers are not here; remembers the topics
 * this install is subscribed to, so a test can read them.
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Subscriptions belong to the install, as the real ones do: they are kept in the app's own
 * preferences.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String PREFS = "stand_in_firebase_messaging";
    private static final String KEY_TOPICS = "topics";

    /** Used only when no application is running to keep the topics in. */
    private final Set<String> processTopics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribeToTopic(String topic) {
        Set<String> topics = read();
        topics.add(topic);
        write(topics);
    }

    public synchronized void unsubscribeFromTopic(String topic) {
        Set<String> topics = read();
        topics.remove(topic);
        write(topics);
    }

    /**
     * The topics now subscribed to, for tests; nothing is sent anywhere.
     */
    public synchronized Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(read());
    }

    private Set<String> read() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return new LinkedHashSet<>(processTopics);
        }
        return new LinkedHashSet<>(prefs.getStringSet(KEY_TOPICS, Collections.<String>emptySet()));
    }

    private void write(Set<String> topics) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            processTopics.clear();
            processTopics.addAll(topics);
        } else {
            prefs.edit().putStringSet(KEY_TOPICS, topics).commit();
        }
    }

    /**
     * The running application's preferences, found as the real library finds its context without
     * being handed one.
     */
    private static SharedPreferences prefs() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
