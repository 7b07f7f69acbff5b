/*
 * Keeps an in-process map from each receiver to the actions it listens for. Each sent intent is
 * delivered by posting to the main thread, where every receiver whose action set contains the
 * intent's action gets it along with the application context. Registering, unregistering and
 * sending may happen on any thread, because the map is concurrent.
 */
package com.didi.sdk.foundation.tools;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.AppContextService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-app broadcasts: an intent reaches, on the main thread, each receiver registered here for its
 * action, and never leaves the app.
 */
public final class BroadcastUtils {

    /**
     * Concurrent, so receivers can be added or removed while a delivery is iterating. Each
     * receiver has exactly one entry.
     */
    private static final Map<BroadcastReceiver, Set<String>> RECEIVERS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BroadcastUtils() {
    }

    public static void registerReceiver(BroadcastReceiver receiver, String... actions) {
        // Replaces any earlier action set for the same receiver instead of adding to it. For
        // example, registering r for A and then for B leaves r listening only to B.
        RECEIVERS.put(receiver, new HashSet<>(Arrays.asList(actions)));
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        RECEIVERS.remove(receiver);
    }

    public static void sendBroadcast(final Intent intent) {
        // Delivery is deferred, so sendBroadcast returns before any receiver runs, even when it is
        // called on the main thread.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<BroadcastReceiver, Set<String>> entry : RECEIVERS.entrySet()) {
                    // A null action matches only a receiver that was registered with a null
                    // action.
                    if (entry.getValue().contains(intent.getAction())) {
                        entry.getKey().onReceive(AppContextService.getInstance().getAppContext(), intent);
                    }
                }
            }
        });
    }
}
