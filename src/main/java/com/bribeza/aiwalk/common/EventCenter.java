/*
 * Keeps one static listener list guarded by the class lock. register ignores a listener that is
 * already present, and post delivers from a snapshot copy of the list.
 */
package com.bribeza.aiwalk.common;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process events by number: post hands the code and its parameters to every registered
 * listener, on the caller's thread.
 */
public class EventCenter {

    public interface EventListener {
        void onEvent(int eventCode, Object... params);
    }

    private static final List<EventListener> listeners = new ArrayList<>();

    public static synchronized void register(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public static void post(int eventCode, Object... params) {
        List<EventListener> targets;
        synchronized (EventCenter.class) {
            // Because the list is copied under the lock, listeners can register or unregister
            // during delivery without a ConcurrentModificationException. They are called outside
            // the lock, and a listener removed mid-post still receives the current event.
            targets = new ArrayList<>(listeners);
        }
        for (EventListener listener : targets) {
            listener.onEvent(eventCode, params);
        }
    }
}
