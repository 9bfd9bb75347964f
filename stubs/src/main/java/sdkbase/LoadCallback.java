// Stand-in of the ad SDK's load callback.
package sdkbase;

import adtypes.LoadError;

public abstract class LoadCallback {
    public abstract void onAdFailedToLoad(LoadError error);

    public abstract void onAdLoaded(Object ad);
}
