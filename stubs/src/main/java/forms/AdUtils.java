// Stand-in of the consent SDK's utilities: the main-looper handler.
package forms;

import android.os.Handler;
import android.os.Looper;

public final class AdUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
