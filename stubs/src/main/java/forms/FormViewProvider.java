// Stand-in of the consent SDK's form view source.
package forms;

import android.content.Context;

public final class FormViewProvider {
    final Context context;
    final FormData formData;

    public FormViewProvider(Context context, FormData formData) {
        this.context = context;
        this.formData = formData;
    }

    public FormView get() {
        return new FormView(context, formData);
    }
}
