// Stand-in of the consent SDK's form load listener.
package consent;

import sdkbase.FormController;

public interface FormLoadListener {
    void onConsentFormLoaded(FormController consentForm);
}
