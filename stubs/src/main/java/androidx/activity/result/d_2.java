// Stand-in of the consent SDK's form builder state: e is the AdSdk, f the FormData.
package androidx.activity.result;

import forms.AdSdk;

public final class d_2 {
    public final Object e;
    public Object f;

    public d_2(AdSdk sdk) {
        this.e = sdk;
    }
}
