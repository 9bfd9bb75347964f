package app.ui;

import listeners.DismissListener;

public final class ConsentFlow implements DismissListener {

    public final ConsentLoadListener handler;

    public ConsentFlow(ConsentLoadListener handler) {
        this.handler = handler;
    }

    /**
     * Always ends in loadForm; the status read does not change the outcome.
     */
    @Override
    public final void checkConsentAndLoad() {
        int status = this.handler.activity.adHost.consentInfo
                .preferences.getInt("consent_status", 0);
        this.handler.activity.loadForm();
    }
}
