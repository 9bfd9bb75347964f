// Stand-in of the ad SDK's flag store: a flag is on only where its preference is set true.
package flagstore;

import android.content.SharedPreferences;

import adsdk.Flag;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public SharedPreferences preferences;
    public final Reader reader = new Reader();

    public final class Reader {
        public Object read(Flag flag) {
            return preferences != null && preferences.getBoolean(flag.name, false);
        }
    }
}
