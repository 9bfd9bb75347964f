// Stand-in of the consent SDK's start-up: it makes the application's SDK instance.
package consent;

import android.app.Activity;

import forms.AdSdk;
import listeners.Callback;

public final class ConsentManager {
    public static void requestConsent(Activity activity, Callback callback) {
        AdSdk.from(activity);
    }
}
