// Stand-in of the consent SDK's consent-information update. With no server, consent is required
// unless it was obtained; the form is made available, loaded and handed to the listener.
package jobs;

import android.app.Activity;
import android.content.SharedPreferences;

import builders.FormBuilder;
import common.Holder;
import consent.FormLoadListener;
import dispatch.RequestDispatcher;
import forms.AdSdk;
import forms.AdWebView;
import forms.FormData;
import forms.FormView;
import request.RequestConfiguration;
import sdkbase.FormController;

public final class RequestTask implements Runnable {
    static final String PAGE = "<html><body><p>This app shows ads. Please give your consent.</p>"
            + "<button onclick=\"consentForm.submit()\">Consent</button></body></html>";

    public final RequestDispatcher dispatcher;
    public final Activity activity;
    public final RequestConfiguration configuration;
    public final FormLoadListener listener;
    public final Holder failureListener;

    public RequestTask(RequestDispatcher dispatcher, Activity activity, RequestConfiguration configuration,
            FormLoadListener listener, Holder failureListener) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.configuration = configuration;
        this.listener = listener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        AdSdk sdk = AdSdk.from(activity);
        SharedPreferences preferences = sdk.adHostProvider.get().consentInfo.preferences;
        if (preferences.getInt("consent_status", 0) != 3) {
            preferences.edit().putInt("consent_status", 2).apply();
        }
        FormData formData = new FormData("https://consent.invalid/", PAGE);
        sdk.formFactoryProvider.get().formDataRef.set(formData);
        FormView formView = new FormBuilder(sdk, formData).viewProvider.get();
        AdWebView webView = formView.webView = formView.webViewProvider.get();
        webView.loadDataWithBaseURL(formData.baseUrl, formData.html, "text/html", "UTF-8", null);
        listener.onConsentFormLoaded(new FormController(sdk.application, webView));
    }
}
