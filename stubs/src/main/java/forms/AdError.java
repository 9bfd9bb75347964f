// Stand-in of the consent SDK's error: toError logs it and gives it as the public error.
package forms;

import android.util.Log;

public class AdError {
    public final String message;
    public final int code;

    public AdError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public AdError toError() {
        Log.w("ConsentSdk", code + ": " + message);
        return this;
    }
}
