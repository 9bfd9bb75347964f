// Stand-in of the consent SDK's loaded form, which the app shows once in a dialog.
package sdkbase;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import forms.AdSdk;
import forms.AdWebView;
import listeners.DismissListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FormController {
    public final Application application;
    public final AdWebView formView;
    public final AtomicBoolean shownOnce = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<DismissListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public FormController(Application application, AdWebView formView) {
        this.application = application;
        this.formView = formView;
        formView.controller = this;
    }

    /** The user's choice: stores the status, closes the form and calls the dismissal listener. */
    public void close(int status) {
        AdSdk.from(application).adHostProvider.get().consentInfo.preferences.edit()
                .putInt("consent_status", status).apply();
        dismiss();
        DismissListener listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.checkConsentAndLoad();
        }
    }

    /** Closes the dialog and stops watching its activity. */
    void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
