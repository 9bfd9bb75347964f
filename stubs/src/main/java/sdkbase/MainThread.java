// Stand-in of the SDK's main-thread handler.
package sdkbase;

import android.os.Handler;

import forms.AdUtils;

public final class MainThread {
    public static final Handler handler = AdUtils.mainHandler;
}
