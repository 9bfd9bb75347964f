/*
 * Shows a loaded consent form, but only when the stored consent status is 2. The form is put in a
 * full-screen, non-cancelable, transparent dialog owned by the activity. A ConsentFlow is set as
 * its dismiss listener, so closing the form leads to the activity's loadForm. If the form can't be
 * shown, the error is built and the flow runs at once, so loadForm is still reached.
 */
package app.ui;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.winruncommands.WinRunCommands;

import consent.FormLoadListener;
import sdkbase.ConsentError;
import sdkbase.FormController;
import sdkbase.FormLifecycleCallbacks;

public final class ConsentLoadListener implements FormLoadListener {
    public final WinRunCommands activity;

    public ConsentLoadListener(WinRunCommands activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoaded(FormController consentForm) {
        // The status defaults to 0 when nothing is stored, and any value other than 2 leaves the
        // form unshown.
        int consentStatus = activity.adHost.consentInfo.preferences.getInt("consent_status", 0);
        if (consentStatus == 2) {

            ConsentFlow flow = new ConsentFlow(this);
            // This check must run on the main thread, because the dialog below is created and
            // shown here.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            ConsentError error;
            // The atomic compare-and-set lets only the first call on this form object show it. Any
            // later call takes the error branch.
            if (consentForm.shownOnce.compareAndSet(false, true)) {
                FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, activity);
                Application application = consentForm.application;
                // The lifecycle callbacks are registered on the application and also kept on the
                // form.
                application.registerActivityLifecycleCallbacks(callbacks);
                consentForm.lifecycleCallbacks.set(callbacks);
                consentForm.activityHolder.activity = activity;
                Dialog dialog = new Dialog(
                        activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.formView);
                // The dialog can't be cancelled with back or an outside tap, so it closes only
                // through the form.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // This is set before show, so the ConsentFlow is in place before the user can
                    // dismiss the form.
                    consentForm.dismissListener.set(flow);
                    dialog.show();
                    consentForm.dialog = dialog;
                    consentForm.formView.fireEvent("UMP_messagePresented", "");
                    return;
                }
                error = new ConsentError("Activity with null windows is passed in.", 3);
            } else {
                error = new ConsentError("ConsentForm#show can only be invoked once.", 3);

            }
            // Both error paths end here. The error is converted, and the flow is called directly
            // in place of a dismissal, so the activity still reaches loadForm.
            error.toError();
            flow.checkConsentAndLoad();
        }
    }
}
