// Stand-in of the consent SDK's failure listener: it keeps the error it is given.
package common;

import forms.AdError;

public final class Holder {
    public AdError error;

    public void onFailure(AdError error) {
        this.error = error;
    }
}
