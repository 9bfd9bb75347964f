/*
 * Robolectric tests for the consent form on the main screen: showing it on first launch, storing
 * the choice, closing it with its activity and handling a timeout. queuedForm finds the
 * TimeoutTask that loadForm posted without running it and returns that task's FormView. finishPage
 * replays the page-finished event through the web view's client, which is the other path that
 * claims the form's callback.
 */
package com.valrolio.winruncommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import app.ui.ConsentLoadListener;
import common.Holder;
import forms.AdSdk;
import forms.AdWebView;
import forms.FormView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import tasks.TimeoutTask;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    static SharedPreferences consent(WinRunCommands activity) {
        return activity.adHost.consentInfo.preferences;
    }

    static AdWebView formOf(Dialog dialog) {
        return (AdWebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The form view whose load timeout loadForm queued, or null. */
    static FormView queuedForm() {
        // mMessages and next are the hidden fields that link a MessageQueue's pending messages, so
        // the walk reads the queue without running it; a timeout that has already run is no longer
        // found.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() instanceof TimeoutTask) {
                return (FormView) ((TimeoutTask) m.getCallback()).target;
            }
        }
        return null;
    }

    static void finishPage(FormView form) {
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, form.formData.baseUrl);
    }

    @Test
    public void firstLaunchShowsTheFormAndTheChoiceIsKept() {
        WinRunCommands activity = MainScreenTest.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, consent(activity).getInt("consent_status", 0));
        AdWebView page = formOf(dialog);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("consentForm.submit()"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("UMP_messagePresented"));

        ((AdWebView) shadowOf(page).getJavascriptInterface("consentForm")).submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, consent(activity).getInt("consent_status", 0));
        assertFalse(dialog.isShowing());
        // Once the choice is stored, finishing the queued form's page and launching again must not
        // add a shown dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        finishPage(queuedForm());
        Robolectric.buildActivity(WinRunCommands.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void formClosesWithItsActivity() {
        ActivityController<WinRunCommands> controller = Robolectric.buildActivity(WinRunCommands.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondShowOfTheSameFormLoadsAnotherInstead() {
        WinRunCommands activity = MainScreenTest.launch();
        int shown = ShadowDialog.getShownDialogs().size();
        // Passing the controller of the form already on screen to a new ConsentLoadListener shows
        // nothing at once; a new form is queued instead and shows when its page finishes.
        new ConsentLoadListener(activity).onConsentFormLoaded(formOf(ShadowDialog.getLatestDialog()).controller);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        finishPage(queuedForm());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void formThatTimesOutIsNotShownWhenItsPageFinishesLate() {
        WinRunCommands activity = MainScreenTest.launch();
        activity.loadForm();
        FormView form = queuedForm();
        Holder failures = form.callbackRef.get().failureListener;
        int shown = ShadowDialog.getShownDialogs().size();
        // Ten seconds of looper time runs the queued TimeoutTask, which claims the callback and
        // reports to the failure Holder captured beforehand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Web view timed out.", failures.error.message);
        // The late page finish finds the callback already taken, so no dialog is added.
        finishPage(form);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutFormDataLoadFormBuildsNoView() {
        WinRunCommands activity = MainScreenTest.launch();
        // With formDataRef cleared, loadForm has nothing to build from and queues no TimeoutTask.
        AdSdk.from(activity).formFactoryProvider.get().formDataRef.set(null);
        activity.loadForm();
        assertNull(queuedForm());
    }
}
