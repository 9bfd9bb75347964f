// Stand-in of the ad SDK's main-thread check.
package sdkbase;

import android.os.Looper;

public final class ThreadCheck {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
