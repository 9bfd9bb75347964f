/*
 * A full-screen callback that AdManager attaches to an ad just before showing it. Dismissal and
 * show failure are treated the same way: the used ad is dropped, showing is cleared, and a new
 * load starts with the same activity. A successful show is only logged.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import adtypes.ShowError;
import base.ShowHandler;
import callbacks.FullScreenCallback;

public final class AdShowCallback extends FullScreenCallback {
    public final Activity activity;
    public final ShowHandler helper;
    public final AdManager manager;

    public AdShowCallback(AdManager adManager, ShowHandler showHandler, Activity activity) {
        super(0);
        this.manager = adManager;
        this.helper = showHandler;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager adManager = manager;
        // The ad is cleared first, so the loadAd call below sees no available ad and actually
        // requests a new one.
        adManager.ad = null;
        adManager.showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        this.helper.getClass();
        adManager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowError error) {
        AdManager adManager = manager;
        adManager.ad = null;
        adManager.showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + error.message);
        this.helper.getClass();
        adManager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }
}
