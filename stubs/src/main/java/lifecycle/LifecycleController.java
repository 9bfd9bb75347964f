// Stand-in of the ad SDK's banner: a plain placeholder view, labelled as an ad once loaded.
package lifecycle;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import adtypes.LoadRequest;

public final class LifecycleController extends BaseLifecycleController {
    public LifecycleController(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void loadAd(LoadRequest request) {
        post(() -> {
            if (!destroyed) {
                setText("Ad");
            }
        });
    }
}
