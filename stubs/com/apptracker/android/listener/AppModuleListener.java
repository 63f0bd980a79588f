package com.apptracker.android.listener;

/**
 * Stand-in for the AppTracker ad SDK's module listener (no registry serves the SDK): the callbacks
 * that the screens implement.
 */
public interface AppModuleListener {
    void onModuleCached(String location);

    void onModuleLoaded(String location);

    void onModuleFailed(String location, String error, boolean isCache);

    void onModuleClosed(String location);

    void onModuleClicked(String location);

    void onMediaFinished(boolean result);
}
