// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.service;

import com.melrenia.zhbraceletsdk.linstener.ConnectorListener;

import java.util.ArrayList;

final class ConnectorNotifier {
    private ConnectorNotifier() {
    }

    static void notifyConnected(ArrayList<ConnectorListener> listeners) {
        // A copy, so a listener may remove itself while being told.
        for (ConnectorListener listener : new ArrayList<>(listeners)) {
            listener.onConnect();
        }
    }

    static void notifyDisconnected(ArrayList<ConnectorListener> listeners) {
        for (ConnectorListener listener : new ArrayList<>(listeners)) {
            listener.onDisconnect();
        }
    }
}
