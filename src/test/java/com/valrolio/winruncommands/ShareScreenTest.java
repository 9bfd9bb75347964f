/*
 * Robolectric tests for the share screen. Before each test, the main screen is filtered to
 * "taskmgr", Task Manager is picked and the share button is released. The intent that release
 * started then opens Winruncomshre, so every test works with Task Manager and the code taskmgr.
 * Each tap also checks the button's pressed and normal backgrounds.
 */
package com.valrolio.winruncommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    /**
     * The store path for this app's package; both the market: link and the web store link are
     * built by prefixing it.
     */
    static final String STORE = "details?id=com.valrolio.winruncommands";
    /**
     * The shared text is the name, a colon, a newline and the code.
     */
    static final String SHARED = "Task Manager:\ntaskmgr";

    Winruncomshre activity;

    @Before
    public void openForTaskManager() {
        WinRunCommands main = MainScreenTest.launch();
        main.filterEdit.setText("taskmgr");
        main.commandList.performItemClick(null, 0, 0);
        MainScreenTest.touch(main.settingsLayout, MotionEvent.ACTION_UP);
        // Reusing the main screen's own intent starts the share screen the way the app does.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        activity = Robolectric.buildActivity(Winruncomshre.class, intent).setup().get();
    }

    /** Presses and releases the button as a finger does, and gives the activity it started. */
    Intent tap(View button, int pressed, int normal) {
        MainScreenTest.touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(pressed, MainScreenTest.background(button));
        MainScreenTest.touch(button, MotionEvent.ACTION_UP);
        assertEquals(normal, MainScreenTest.background(button));
        // Reading the next started activity consumes it, so consecutive taps each see their own
        // intent, which aboutShowsTheVersionAndItsButtonsAct relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent chosen(Intent chooser, String title) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The intent under EXTRA_INTENT is the one the chooser would deliver to the app the user
        // picks.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsThePickedCommand() {
        assertEquals("Task Manager", ((TextView) activity.findViewById(R.id.txtname)).getText().toString());
        assertEquals("taskmgr", ((TextView) activity.findViewById(R.id.txtcode)).getText().toString());
    }

    @Test
    public void mailSendsTheCommandAsSubject() {
        Intent mail = chosen(tap(activity.mailLayout, R.drawable.mailk0, R.drawable.mail0), "Send email...");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // ACTION_SENDTO with a mailto: URI offers only apps that handle email; the command goes in
        // the subject.
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(SHARED, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void smsPutsTheCommandInTheBody() {
        Intent sms = tap(activity.smsLayout, R.drawable.smsk0, R.drawable.sms0);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // Without activity checks, the intent with the mms-sms MIME type is started directly, not
        // through a chooser.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(SHARED, sms.getStringExtra("sms_body"));
    }

    @Test
    public void smsFallsBackToTheSmstoLinkWhenTheMimeTypeIsNotHandled() {
        Intent smsto = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        ResolveInfo messages = new ResolveInfo();
        messages.activityInfo = new ActivityInfo();
        messages.activityInfo.packageName = "messages";
        messages.activityInfo.name = "Messages";
        // Registering a handler only for smsto: and turning on activity checks leaves the mms-sms
        // intent unresolvable, so the screen must fall back to the smsto: link with the same body.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(smsto, messages);
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent sms = tap(activity.smsLayout, R.drawable.smsk0, R.drawable.sms0);
        assertEquals(smsto.getData(), sms.getData());
        assertEquals(SHARED, sms.getStringExtra("sms_body"));
    }

    @Test
    public void shareSendsTheCommandAsText() {
        Intent send = chosen(tap(activity.shareLayout, R.drawable.cdshrk0, R.drawable.cdshr0), "Chooser title");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(SHARED, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheCodeOnTheClipboardAndShowsAStyledToast() {
        tap(activity.copyLayout, R.drawable.cpyk0, R.drawable.cpy0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("taskmgr", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(activity.getString(R.string.copied_message), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        // The toast's view is the one ShadowTextToast inflates, restyled by the screen with the
        // toast0 background and #66FFFF message text.
        assertEquals(R.drawable.toast0, MainScreenTest.background(toast.getView()));
        TextView text = toast.getView().findViewById(android.R.id.message);
        assertEquals(Color.parseColor("#66FFFF"), text.getCurrentTextColor());
    }

    @Test
    public void appLinkSharesTheStorePage() {
        Intent send = chosen(tap(activity.appShareLayout, R.drawable.layappshrk0, R.drawable.layappshr0), "Chooser title");
        assertEquals("text/plain", send.getType());
        // The app link is an http web address, unlike the market: link that the ads button opens.
        assertEquals("http://play.google.com/store/apps/" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linksOpenTheirPages() {
        assertEquals(Uri.parse(activity.getString(R.string.insta_url)), tap(activity.instaLayout, R.drawable.instak0, R.drawable.insta0).getData());
        assertEquals(Uri.parse(activity.getString(R.string.tube_url)), tap(activity.tubeLayout, R.drawable.tubek0, R.drawable.tube0).getData());
        assertEquals(Uri.parse(activity.getString(R.string.face_url)), tap(activity.faceLayout, R.drawable.facek0, R.drawable.face0).getData());
        Intent store = tap(activity.adsLayout, R.drawable.adsk0, R.drawable.ads0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Without activity checks, the ads button opens this app's store page through the market:
        // scheme.
        assertEquals(Uri.parse("market://" + STORE), store.getData());
    }

    @Test
    public void storeFallsBackToTheWebPageWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on and only a browser registered for the https page, the market:
        // intent cannot resolve, so the button must open the web page instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web.getData(), tap(activity.adsLayout, R.drawable.adsk0, R.drawable.ads0).getData());
    }

    @Test
    public void aboutShowsTheVersionAndItsButtonsAct() {
        tap(activity.aboutLayout, R.drawable.abbk0, R.drawable.abb0);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("V 1.0", ((TextView) about.findViewById(R.id.txtvers)).getText().toString());
        // The dialog has its own layinsta and other buttons, and the activity's fields now point
        // at them, so the taps below hit the dialog's buttons.
        assertEquals(about.findViewById(R.id.layinsta), activity.instaLayout);
        assertEquals(Uri.parse(activity.instaUrl), tap(activity.instaLayout, R.drawable.instak0, R.drawable.insta0).getData());
        assertEquals(Uri.parse("market://" + STORE), tap(activity.adsLayout, R.drawable.adsk0, R.drawable.ads0).getData());
        assertEquals(Uri.parse(activity.tubeUrl), tap(activity.tubeLayout, R.drawable.tubek0, R.drawable.tube0).getData());
        assertEquals(Uri.parse(activity.faceUrl), tap(activity.faceLayout, R.drawable.facek0, R.drawable.face0).getData());
        chosen(tap(activity.appShareLayout, R.drawable.layappshrk0, R.drawable.layappshr0), "Chooser title");
        // Clicking versionText closes the dialog, which is the effect AboutDialogClickListener's
        // kind 4 has.
        activity.versionText.performClick();
        assertFalse(about.isShowing());
    }
}
