// Stand-in of the consent SDK's form web view. The page reports the user's choice through the
// JavaScript interface "consentForm"; fireEvent passes an event to the page.
package forms;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import sdkbase.FormController;

public class AdWebView extends WebView {
    public final FormView form;
    public FormController controller;

    AdWebView(Context context, FormView form) {
        super(context);
        this.form = form;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "consentForm");
    }

    public void fireEvent(String name, String detail) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name)
                + ", {detail: " + JSONObject.quote(detail) + "}));", null);
    }

    /** The page's consent button: consent is obtained. Called off the main thread by the page. */
    @JavascriptInterface
    public void submit() {
        post(() -> controller.close(3));
    }
}
