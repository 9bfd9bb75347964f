// Stand-in of the consent SDK's form error.
package sdkbase;

import forms.AdError;

public final class ConsentError extends AdError {
    public ConsentError(String message, int code) {
        super(message, code);
    }
}
