// Stand-in of the consent SDK's web view source.
package forms;

import android.content.Context;

public final class WebViewProvider {
    final Context context;
    final FormView form;

    WebViewProvider(Context context, FormView form) {
        this.context = context;
        this.form = form;
    }

    public AdWebView get() {
        return new AdWebView(context, form);
    }
}
