// Stand-in of the ad SDK's app-open ad loader. With no ad server, every load gives a local
// placeholder ad, reported on the main looper.
package adsdk;

import android.content.Context;

import base.RequestBuilder;
import forms.AdUtils;
import sdkbase.LoadCallback;

public final class OpenAdLoader {
    final LoadCallback callback;

    public OpenAdLoader(Context context, String adUnitId, RequestBuilder params, int orientation, LoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        AdUtils.mainHandler.post(() -> callback.onAdLoaded(new OpenAd()));
    }
}
