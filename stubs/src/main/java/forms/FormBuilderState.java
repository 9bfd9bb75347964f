// Stand-in of the consent SDK's form builder state: the AdSdk and the FormData it builds from.
package forms;

public final class FormBuilderState {
    public final AdSdk sdk;
    public FormData formData;

    public FormBuilderState(AdSdk sdk) {
        this.sdk = sdk;
    }
}
