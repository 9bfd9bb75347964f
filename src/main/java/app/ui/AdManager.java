/*
 * Holds at most one open-style ad, loads it and shows it. loadAd starts a request only when none
 * is running and no fresh ad is held, and AdLoadCallback later fills ad and loadTime.
 * showAdIfAvailable shows a fresh ad, or starts a load when there is none. AdShowCallback clears
 * the ad and the showing flag after the ad closes or fails, then loads the next one.
 */
package app.ui;

import android.app.Activity;

import adsdk.AdExecutors;
import adsdk.FeatureSwitches;
import adsdk.Flag;
import adsdk.Flags;
import adsdk.OpenAd;
import adsdk.OpenAdLoader;
import adtypes.LoadRequest;
import base.RequestBuilder;
import base.ShowHandler;
import flagstore.FlagStore;
import sdkbase.ThreadCheck;
import tasks.BackgroundLoadTask;

import java.util.Date;

public final class AdManager {
    public OpenAd ad = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0;

    // A loaded ad is only used within four hours of loading.
    public final boolean isAdAvailable() {
        if (this.ad != null) {
            // 14,400,000 ms is 4 × 60 × 60 × 1000. An ad loaded at time t is usable until t +
            // 14,399,999 ms.
            if (new Date().getTime() - this.loadTime < 14400000) return true;
            else return false;
        } else {
            return false;
        }
    }

    public final void loadAd(Activity mainActivity) {
        // loading is set before any request is made, so repeated calls made before the callback
        // clears it do nothing.
        if (!this.loading && !isAdAvailable()) {
            this.loading = true;
            RequestBuilder builder = new RequestBuilder(11);
            LoadRequest request = new LoadRequest(builder);
            AdLoadCallback callback = new AdLoadCallback(this);
            // A null activity throws after loading is already set to true, so later loadAd calls
            // return without starting a request, because no callback will reset the flag.
            if (mainActivity == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            ThreadCheck.check();
            Flags.init(mainActivity);
            // When the feature switch and the stored flag are both true, the load runs as a task
            // on the background executor. Otherwise it runs through OpenAdLoader on the calling
            // thread.
            if ((Boolean) FeatureSwitches.backgroundLoading.get()) {
                Flag flag = Flags.backgroundLoadFlag;
                if ((Boolean) FlagStore.instance.reader.read(flag)) {
                    AdExecutors.background.execute(new BackgroundLoadTask(mainActivity, request, callback));
                    return;
                }
            }
            OpenAdLoader loader = new OpenAdLoader(mainActivity, "ca-app-pub-0000000000000000/0000000000", request.params, 1, callback);
            loader.load();
        }
    }

    /**
     * Shows the held ad unless one is showing; with no fresh ad it starts a load instead.
     */
    public final void showAdIfAvailable(Activity activity, ShowHandler handler) {
        if (this.showing) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd(activity);
            return;
        }
        this.ad.setFullScreenContentCallback(new AdShowCallback(this, handler, activity));
        // showing is set before show, so any calls made while the ad is up return at once until
        // AdShowCallback resets it.
        this.showing = true;
        this.ad.show(activity);
    }
}
