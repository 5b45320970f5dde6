// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.event.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's own event bus, kept apart from the app's default bus. The bracelet's answers to the
 * service's GPS, OTA and watch-face requests travel on it.
 */
public final class EventBusHolder {
    private static final EventBus BUS = EventBus.builder().build();

    private EventBusHolder() {
    }

    public static void register(Object subscriber) {
        if (!BUS.isRegistered(subscriber)) {
            BUS.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
