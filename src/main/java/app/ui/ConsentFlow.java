package app.ui;

public final class ConsentFlow {

    public final ConsentLoadListener handler;

    public ConsentFlow(ConsentLoadListener handler) {
        this.handler = handler;
    }

    /**
     * Always ends in showInfoForm; the status read does not change the outcome.
     */
    public final void checkConsentAndLoad() {
        int status = this.handler.activity.adHost.consentInfo
                .preferences.getInt("consent_status", 0);
        this.handler.activity.showInfoForm();
    }
}
