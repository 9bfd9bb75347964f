// Stand-in of the ad SDK's full-screen content callback.
package callbacks;

import adtypes.ShowError;

public abstract class FullScreenCallback {
    public FullScreenCallback(int kind) {
    }

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(ShowError error);

    public abstract void onAdShowedFullScreenContent();
}
