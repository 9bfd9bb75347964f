// Stand-in of the ad SDK's flags: init points the FlagStore at the application's flag preferences.
package adsdk;

import android.content.Context;

import flagstore.FlagStore;

public final class Flags {
    public static final Flag backgroundLoadFlag = new Flag("background_load");

    public static void init(Context context) {
        FlagStore.instance.preferences = context.getSharedPreferences("ad_sdk_flags", Context.MODE_PRIVATE);
    }
}
