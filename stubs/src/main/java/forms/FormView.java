// Stand-in of the consent SDK's form view: its web view, its data and the load callback.
package forms;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class FormView {
    public final WebViewProvider webViewProvider;
    public AdWebView webView;
    public final AtomicReference<FormCallback> callbackRef = new AtomicReference<>();
    public final FormData formData;

    FormView(Context context, FormData formData) {
        this.formData = formData;
        this.webViewProvider = new WebViewProvider(context, this);
    }
}
