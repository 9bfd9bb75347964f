// Stand-in of the consent SDK's form builder.
package builders;

import forms.AdSdk;
import forms.FormData;
import forms.FormViewProvider;

public final class FormBuilder {
    public final FormViewProvider viewProvider;

    public FormBuilder(AdSdk sdk, FormData formData) {
        this.viewProvider = new FormViewProvider(sdk.application, formData);
    }
}
