/*
 * Declares injection into the two messaging services; each inject overload is picked by argument
 * type at compile time and forwards to its named method.
 */
package com.brivotro.cris.mobile.internal;

import com.brivotro.cris.mobile.fcm.FireMsgService;
import com.brivotro.cris.mobile.fcm.RegIntentService;

public interface ServiceInjector {
    void injectFireMsgService(FireMsgService target);
    void injectRegIntentService(RegIntentService target);

    default void inject(FireMsgService target) {
        injectFireMsgService(target);
    }

    default void inject(RegIntentService target) {
        injectRegIntentService(target);
    }
}
