// Stand-in of the ad SDK's executors: background work is posted to the main looper here.
package adsdk;

import java.util.concurrent.Executor;

import forms.AdUtils;

public final class AdExecutors {
    public static final Executor background = AdUtils.mainHandler::post;
}
