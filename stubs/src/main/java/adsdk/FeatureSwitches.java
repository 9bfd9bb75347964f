// Stand-in of the ad SDK's feature switches: off unless a caller turns them on.
package adsdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureSwitches {
    public static final AtomicBoolean backgroundLoading = new AtomicBoolean();
}
