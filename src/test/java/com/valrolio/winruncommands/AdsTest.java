/*
 * Robolectric tests for the app-open ad held by WinRunApplication and for the main screen's
 * banner. Each test starts from a WinRunCommands activity that is already set up, by which point
 * an ad has been loaded. Tests drive returns to the foreground by stopping and restarting that
 * activity, and idle() runs the queued main-looper tasks so that deferred work finishes.
 */
package com.valrolio.winruncommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import adsdk.OpenAd;
import adtypes.LoadError;
import app.ui.AdLoadCallback;
import app.ui.AdManager;
import base.ShowHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Four hours in milliseconds: 4 × 60 × 60 × 1000 = 14,400,000.
     */
    static final long FOUR_HOURS = 14400000;

    final ActivityController<WinRunCommands> controller = Robolectric.buildActivity(WinRunCommands.class).setup();
    final WinRunCommands activity = controller.get();
    final AdManager ads = ((WinRunApplication) activity.getApplication()).adManager;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void backToForeground() {
        // Stopping the only started activity drops the application's count to zero, so the
        // following start counts as a return to the foreground.
        controller.pause().stop();
        controller.start().resume();
    }

    @Test
    public void appOpenAdLoadsAtStartShowsOnReturnAndIsReplacedWhenClosed() {
        OpenAd loaded = ads.ad;
        assertNotNull(loaded);
        assertFalse(ads.showing);
        backToForeground();
        assertTrue(ads.showing);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The first child of the dialog's content view is the ad layout, and clicking that
        // layout's second child is what closes the ad in this test.
        ViewGroup content = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        idle();
        assertFalse(shown.isShowing());
        assertFalse(ads.showing);
        assertNotNull(ads.ad);
        assertNotSame(loaded, ads.ad);
    }

    @Test
    public void loadAdWaitsForAPendingLoadAndKeepsAFreshAd() {
        AdManager manager = new AdManager();
        manager.loadAd(activity);
        manager.loadAd(activity);
        // Two loadAd calls leave only one queued task; once it runs the looper is idle, so the
        // second call started no load while the first was pending.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        OpenAd fresh = manager.ad;
        assertFalse(manager.loading);
        manager.loadAd(activity);
        assertFalse(manager.loading);
        assertSame(fresh, manager.ad);
    }

    @Test
    public void staleAdIsReplacedInsteadOfShown() {
        OpenAd stale = ads.ad;
        // Ageing the ad by four hours makes the foreground return load a new ad instead of showing
        // the old one.
        ads.loadTime -= FOUR_HOURS;
        backToForeground();
        assertFalse(ads.showing);
        idle();
        assertNotSame(stale, ads.ad);
        assertTrue(ads.isAdAvailable());
    }

    @Test
    public void failedLoadOrShowLetsTheNextLoadStart() {
        AdManager manager = new AdManager();
        manager.loading = true;
        // The failure callback must clear loading, otherwise every later loadAd would treat a load
        // as still pending.
        new AdLoadCallback(manager).onAdFailedToLoad(new LoadError("No fill."));
        assertFalse(manager.loading);

        OpenAd used = ads.ad;
        ads.showAdIfAvailable(activity, new ShowHandler());
        // After the ad is shown, the manager holds no ad and is not showing; idle() then lets it
        // load a different one.
        ads.ad.show(activity);
        assertNull(ads.ad);
        assertFalse(ads.showing);
        idle();
        assertNotSame(used, ads.ad);
    }

    @Test
    public void bannerFollowsTheActivity() {
        assertSame(activity.lifecycleController, activity.adContainer.getChildAt(0));
        assertEquals(1, activity.adContainer.getChildCount());
        assertEquals("Ad", activity.lifecycleController.getText().toString());
        controller.pause();
        assertTrue(activity.lifecycleController.paused);
        controller.resume();
        assertFalse(activity.lifecycleController.paused);
        // Destroying the activity must both mark the banner destroyed and take it out of
        // adContainer.
        controller.pause().stop().destroy();
        assertTrue(activity.lifecycleController.destroyed);
        assertEquals(0, activity.adContainer.getChildCount());
    }
}
