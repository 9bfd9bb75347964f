// Stand-in of the consent SDK's web view client: a finished page hands the form to its listener,
// unless the load has already failed.
package forms;

import android.app.Application;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import sdkbase.FormController;

public final class AdWebViewClient extends WebViewClient {
    public final AdWebView webView;

    public AdWebViewClient(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        FormCallback callback = webView.form.callbackRef.getAndSet(null);
        if (callback != null) {
            Application application = (Application) webView.getContext().getApplicationContext();
            callback.listener.onConsentFormLoaded(new FormController(application, webView));
        }
    }
}
