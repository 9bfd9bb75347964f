/*
 * Handles press and release for the buttons of an about and share screen, and the index picks
 * which button. Each case sets its layout's background to a pressed image on ACTION_DOWN and back
 * to the normal image on ACTION_UP. On release it then acts: it opens a web or store page, starts
 * mail, SMS or share, copies text, or shares the app's store link. Index 4 builds the about
 * dialog, points the activity's layout fields at views inside it, and attaches new listeners of
 * this class with indexes 0–3 and 9. All state lives in the activity's fields, which the cases
 * read and case 4 overwrites.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrolio.winruncommands.R;
import com.valrolio.winruncommands.Winruncomshre;

import share.ShareIntentBuilder;

public final class AboutTouchListener implements View.OnTouchListener {

    /**
     * Selects the behaviour: 0 to 8 each have a case, and any other value, such as the 9 given to
     * the app-share layout, runs the default branch.
     */
    public final int index;
    /**
     * Holds the layouts, URLs, share strings and dialog this listener reads. Case 4 assigns new
     * layouts and a new dialog to it.
     */
    public final Winruncomshre activity;

    public AboutTouchListener(Winruncomshre activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every path returns true, including moves and cancels, so the view keeps receiving the
        // whole gesture and no click or long press is raised.
        switch (index) {
            case 0: {
                // ACTION_DOWN shows the pressed image only, ACTION_UP the normal image and then
                // runs the action; other actions change nothing.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.instaLayout.setBackgroundResource(R.drawable.instak0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.instaLayout.setBackgroundResource(R.drawable.insta0);
                    // A URL that no installed app can open throws ActivityNotFoundException here,
                    // since this case does not catch it. The same holds for cases 2 and 3.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.instaUrl));
                    activity.startActivity(intent);
                }
                return true;
            }
            case 1: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.adsLayout.setBackgroundResource(R.drawable.adsk0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    String appPackage = activity.adsPackage;
                    activity.adsLayout.setBackgroundResource(R.drawable.ads0);
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackage));
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage));
                        activity.startActivity(intent);
                    }
                }
                return true;
            }
            case 2: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.tubeLayout.setBackgroundResource(R.drawable.tubek0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.tubeLayout.setBackgroundResource(R.drawable.tube0);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.tubeUrl));
                    activity.startActivity(intent);
                }
                return true;
            }
            case 3: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.faceLayout.setBackgroundResource(R.drawable.facek0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.faceLayout.setBackgroundResource(R.drawable.face0);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.faceUrl));
                    activity.startActivity(intent);
                }
                return true;
            }
            case 4: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.aboutLayout.setBackgroundResource(R.drawable.abbk0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.aboutLayout.setBackgroundResource(R.drawable.abb0);
                    // Each release builds a fresh dialog and assigns it to the activity, so the
                    // previous dialog object is no longer referenced from there.
                    activity.aboutDialog = new Dialog(activity.context);
                    // The feature must be requested before setContentView.
                    activity.aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.aboutDialog.setContentView(R.layout.labb);
                    // Locks the activity to portrait once the about dialog is opened.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                    colorDrawable.setAlpha(130);
                    activity.aboutDialog.getWindow().setBackgroundDrawable(colorDrawable);
                    // Replaces the translucent black background set just above, so the dialog
                    // window ends up transparent.
                    activity.aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // From here on, the activity's layout fields refer to views inside this
                    // dialog. Cases 0 to 3 and the default branch then change those views'
                    // backgrounds.
                    activity.tubeLayout = (RelativeLayout) activity.aboutDialog.findViewById(R.id.laytube);
                    activity.faceLayout = (RelativeLayout) activity.aboutDialog.findViewById(R.id.layface);
                    activity.adsLayout = (RelativeLayout) activity.aboutDialog.findViewById(R.id.layadsab);
                    activity.instaLayout = (RelativeLayout) activity.aboutDialog.findViewById(R.id.layinsta);
                    activity.appShareLayout = (RelativeLayout) activity.aboutDialog.findViewById(R.id.layappshr);
                    activity.versionText = (TextView) activity.aboutDialog.findViewById(R.id.txtvers);
                    // Reads the version name of this app's own package, so 1.2 appears as "V 1.2".
                    // If the lookup fails, only a stack trace is printed and the text stays as the
                    // layout set it.
                    try {
                        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                        activity.versionName = packageInfo.versionName;
                        activity.versionText.setText("V " + activity.versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    activity.versionText.setOnClickListener(new AboutDialogClickListener(4, activity));
                    // Index 9 has no case of its own and falls to the default branch, which shares
                    // the app's store link. Indexes 0 to 3 map to the four link buttons below.
                    activity.appShareLayout.setOnTouchListener(new AboutTouchListener(activity, 9));
                    activity.instaLayout.setOnTouchListener(new AboutTouchListener(activity, 0));
                    activity.adsLayout.setOnTouchListener(new AboutTouchListener(activity, 1));
                    activity.tubeLayout.setOnTouchListener(new AboutTouchListener(activity, 2));
                    activity.faceLayout.setOnTouchListener(new AboutTouchListener(activity, 3));
                    activity.aboutDialog.show();
                }
                return true;
            }
            case 5: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.mailLayout.setBackgroundResource(R.drawable.mailk0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.mailLayout.setBackgroundResource(R.drawable.mail0);
                    // A mailto URI with an empty address opens a new message with no recipient.
                    // Only the subject is filled, with the title and text joined by a colon and a
                    // newline.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "", null));
                    String message = activity.shareTitle + ":\n" + activity.shareText;
                    intent.putExtra("android.intent.extra.SUBJECT", message);
                    // Wrapping the intent in a chooser lets the user pick the mail app each time,
                    // instead of a saved default.
                    Intent chooser = Intent.createChooser(intent, "Send email...");
                    activity.startActivity(chooser);
                }
                return true;
            }
            case 6: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.smsLayout.setBackgroundResource(R.drawable.smsk0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.smsLayout.setBackgroundResource(R.drawable.sms0);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // This MIME type targets the messaging app; the text goes in the sms_body
                    // extra. A messaging app that doesn't register it gets the smsto: link instead.
                    intent.setType("vnd.android-dir/mms-sms");
                    String message = activity.shareTitle + ":\n" + activity.shareText;
                    intent.putExtra("sms_body", message);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent smsto = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
                        smsto.putExtra("sms_body", message);
                        activity.startActivity(smsto);
                    }
                }
                return true;
            }
            case 7: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.shareLayout.setBackgroundResource(R.drawable.cdshrk0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.shareLayout.setBackgroundResource(R.drawable.cdshr0);
                    // Sends the same title-and-text message as plain text through the builder's
                    // chooser, with the text in EXTRA_TEXT.
                    ShareIntentBuilder shareBuilder = new ShareIntentBuilder(activity, 1);
                    shareBuilder.intent.setType("text/plain");
                    shareBuilder.chooserTitle = "Chooser title";
                    String message = activity.shareTitle + ":\n" + activity.shareText;
                    shareBuilder.intent.putExtra("android.intent.extra.TEXT", (CharSequence) message);
                    shareBuilder.startChooser();
                }
                return true;
            }
            case 8: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.copyLayout.setBackgroundResource(R.drawable.cpyk0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.copyLayout.setBackgroundResource(R.drawable.cpy0);
                    ClipboardManager clipboardManager = (ClipboardManager) activity.context.getSystemService("clipboard");
                    // Only shareText goes on the clipboard, without the title that the mail, SMS
                    // and share cases put in front of it.
                    ClipData clipData = ClipData.newPlainText("label", activity.shareText);
                    clipboardManager.setPrimaryClip(clipData);
                    // The toast's own view is restyled with a background and a custom text colour.
                    Toast toast = Toast.makeText(activity.context, activity.copiedMessage, Toast.LENGTH_LONG);
                    View toastView = toast.getView();
                    TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
                    toastView.setBackgroundResource(R.drawable.toast0);
                    textView.setTextColor(Color.parseColor("#66FFFF"));
                    toast.show();
                }
                return true;
            }
            default: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.appShareLayout.setBackgroundResource(R.drawable.layappshrk0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    activity.appShareLayout.setBackgroundResource(R.drawable.layappshr0);
                    ShareIntentBuilder shareBuilder = new ShareIntentBuilder(activity, 1);
                    shareBuilder.intent.setType("text/plain");
                    shareBuilder.chooserTitle = "Chooser title";
                    String link = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    shareBuilder.intent.putExtra("android.intent.extra.TEXT", (CharSequence) link);
                    shareBuilder.startChooser();
                }
                return true;
            }
        }
    }
}
