package com.zennedor.baselib.update.update_app;

/**
 * Outcome of UpdateAppManager.checkNewApp, on the main thread: onBefore, then onAfter, then either
 * hasNewApp or noNewApp.
 */
public class UpdateCallback {
    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void noNewApp(String error) {
    }

    public void onBefore() {
    }

    public void onAfter() {
    }
}
