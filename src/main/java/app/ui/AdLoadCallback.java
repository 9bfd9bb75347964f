/*
 * Receives the result of an ad load started by AdManager. On success it stores the ad and the
 * current time in the manager, and on failure it only logs. Either way it clears loading, so a
 * later loadAd call can start a new request.
 */
package app.ui;

import android.util.Log;

import java.util.Date;

import adsdk.OpenAd;
import adtypes.LoadError;
import sdkbase.LoadCallback;

public final class AdLoadCallback extends LoadCallback {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadAdError) {
        manager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + loadAdError.message);
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        OpenAd appOpenAd = (OpenAd) loaded;
        manager.ad = appOpenAd;
        manager.loading = false;
        manager.loadTime = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }
}
