/*
 * Counts started activities so that the app-open ad in adManager is offered only when the app
 * comes back to the foreground. onCreate registers this object for lifecycle callbacks, so every
 * later start and stop is counted. Only the start and stop callbacks do any work.
 */
package com.valrolio.winruncommands;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.AdManager;

import base.ShowHandler;

/**
 * Owns the app-open AdManager. Each time the app comes to the foreground (an activity starts
 * while none was started) it shows a loaded ad, or starts loading one.
 */
public class WinRunApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public final AdManager adManager = new AdManager();
    public int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value, so going from 0 to 1 shows the ad, while a
        // second activity starting over the first (1 to 2) does not.
        if (startedActivities++ == 0) {
            adManager.showAdIfAvailable(activity, new ShowHandler());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
