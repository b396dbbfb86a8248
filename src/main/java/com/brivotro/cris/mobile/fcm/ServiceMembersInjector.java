/*
 * Static helpers that assign the given prefs object to the prefs field of a FireMsgService or
 * RegIntentService.
 */
package com.brivotro.cris.mobile.fcm;

import unnamed.MembersInjector;
import unnamed.RequestManager;

public final class ServiceMembersInjector implements MembersInjector<FireMsgService> {
    public static void injectFireMsgService(FireMsgService instance, RequestManager prefs) {
        instance.prefs = prefs;
    }

    public static void injectRegIntentService(RegIntentService instance, RequestManager prefs) {
        instance.prefs = prefs;
    }
}
