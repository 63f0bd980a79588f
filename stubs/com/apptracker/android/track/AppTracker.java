package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

/**
 * Stand-in for the AppTracker ad SDK (no registry serves it; an ad service is not rebuilt here). It
 * keeps the listener and the session, has no ad ready, and tells the listener that every load
 * failed.
 */
public class AppTracker {
    private static AppModuleListener listener;
    private static String sessionKey;

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void startSession(Context context, String apiKey) {
        sessionKey = apiKey;
    }

    public static boolean isAdReady(String location) {
        return false;
    }

    public static void destroyModule() {
    }

    public static void loadModuleToCache(Context context, String location) {
        fail(location, true);
    }

    public static void loadModule(Context context, String location) {
        fail(location, false);
    }

    private static void fail(String location, boolean isCache) {
        if (listener != null) {
            listener.onModuleFailed(location, sessionKey == null ? "no session" : "no ad service", isCache);
        }
    }
}
