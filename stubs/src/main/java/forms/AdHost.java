// Stand-in of the consent SDK's host: its request dispatcher and the stored consent information.
package forms;

import android.content.Context;
import android.content.SharedPreferences;

import dispatch.RequestDispatcher;

public final class AdHost {
    public final RequestDispatcher dispatcher = new RequestDispatcher();
    public final ConsentInfo consentInfo;

    AdHost(Context context) {
        consentInfo = new ConsentInfo(context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE));
    }

    /** "consent_status" in preferences: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public static final class ConsentInfo {
        public final SharedPreferences preferences;

        ConsentInfo(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
