// Stand-in of the ad SDK's executors: background work is posted to the main looper here.
package adsdk;

import java.util.concurrent.Executor;

import sdkbase.MainThread;

public final class AdExecutors {
    public static final Executor background = MainThread.handler::post;
}
