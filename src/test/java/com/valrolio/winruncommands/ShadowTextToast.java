/*
 * A Robolectric shadow of Toast.makeText. It builds the toast through ShadowToast, inflates the
 * framework layout found by name, puts the text in its message view and attaches that view. Tests
 * can then inspect toast.getView(), as ShareScreenTest does.
 */
package com.valrolio.winruncommands;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host shadow of Toast: Android builds a text toast's view (the framework's transient_notification
 * layout, with android.R.id.message) for apps that target SDK 29 or lower, and Robolectric's Toast
 * builds none. makeText here builds that view as Android does.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // The layout is looked up by name at run time because it is not public in android.R; an
        // unknown name would give 0 and the inflate would fail.
        int layout = Resources.getSystem().getIdentifier("transient_notification", "layout", "android");
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(android.R.id.message)).setText(text);
        toast.setView(view);
        return toast;
    }
}
