/*
 * Reads the picked command from static fields of WinRunCommands and shows its name and code. It
 * then loads the link strings and wires ten touchable layouts to AboutTouchListener. Each listener
 * gets this activity and an index, so the public fields set here are what the listener can reach
 * through it. Every field must be set before the loop at the end attaches the listeners.
 */
package com.valrolio.winruncommands;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.AboutTouchListener;

/**
 * Share screen. It shows the command picked on the main screen and shares it by email, SMS, the
 * share sheet or the clipboard; AboutTouchListener drives its buttons and its About dialog.
 */
public class Winruncomshre extends Activity {

    public Context context;
    public String shareTitle, shareText, copiedMessage, instaUrl, tubeUrl, faceUrl, adsPackage, versionName;
    public RelativeLayout instaLayout, adsLayout, tubeLayout, faceLayout, aboutLayout, mailLayout, smsLayout,
            shareLayout, copyLayout, appShareLayout;
    public Dialog aboutDialog;
    public TextView versionText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frm2);
        context = this;
        // The name and code are static on WinRunCommands, so this screen shows whatever was picked
        // last there; the starting intent is not read.
        shareTitle = WinRunCommands.selectedName;
        shareText = WinRunCommands.selectedCode;
        ((TextView) findViewById(R.id.txtname)).setText(shareTitle);
        ((TextView) findViewById(R.id.txtcode)).setText(shareText);
        copiedMessage = getString(R.string.copied_message);
        instaUrl = getString(R.string.insta_url);
        tubeUrl = getString(R.string.tube_url);
        faceUrl = getString(R.string.face_url);
        // adsPackage is this app's own package name; the store links checked in ShareScreenTest
        // use it as the id.
        adsPackage = getPackageName();
        instaLayout = (RelativeLayout) findViewById(R.id.layinsta);
        adsLayout = (RelativeLayout) findViewById(R.id.layadsab);
        tubeLayout = (RelativeLayout) findViewById(R.id.laytube);
        faceLayout = (RelativeLayout) findViewById(R.id.layface);
        aboutLayout = (RelativeLayout) findViewById(R.id.layabb);
        mailLayout = (RelativeLayout) findViewById(R.id.laymail);
        smsLayout = (RelativeLayout) findViewById(R.id.laysms);
        shareLayout = (RelativeLayout) findViewById(R.id.laycdshr);
        copyLayout = (RelativeLayout) findViewById(R.id.laycpy);
        appShareLayout = (RelativeLayout) findViewById(R.id.layappshr);
        // A button's position in this array is the index passed to its AboutTouchListener, e.g. 0
        // for instaLayout, 4 for aboutLayout and 9 for appShareLayout, so reordering the array
        // changes the number each view's listener gets.
        RelativeLayout[] buttons = { instaLayout, adsLayout, tubeLayout, faceLayout, aboutLayout, mailLayout,
                smsLayout, shareLayout, copyLayout, appShareLayout };
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setOnTouchListener(new AboutTouchListener(this, i));
        }
    }
}
