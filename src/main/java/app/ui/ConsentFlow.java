/*
 * Dismiss listener for the consent form: whether the form closes or cannot be shown, it hands
 * control back to the activity's loadForm.
 */
package app.ui;

import listeners.DismissListener;

public final class ConsentFlow implements DismissListener {

    public final ConsentLoadListener handler;

    public ConsentFlow(ConsentLoadListener handler) {
        this.handler = handler;
    }

    /**
     * Always ends in loadForm.
     */
    @Override
    public final void checkConsentAndLoad() {
        this.handler.activity.loadForm();
    }
}
