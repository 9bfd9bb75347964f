// Stand-in of the consent SDK's form load callback: the app's load and failure listeners.
package forms;

import common.Holder;
import consent.FormLoadListener;

public final class FormCallback {
    public final FormLoadListener listener;
    public final Holder failureListener;

    public FormCallback(FormLoadListener listener, Holder failureListener) {
        this.listener = listener;
        this.failureListener = failureListener;
    }
}
