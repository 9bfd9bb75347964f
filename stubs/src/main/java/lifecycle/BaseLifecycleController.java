// Stand-in of the ad SDK's ad view: it follows the activity's pause, resume and destroy.
package lifecycle;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class BaseLifecycleController extends TextView {
    public boolean paused, destroyed;

    public BaseLifecycleController(Context context) {
        super(context);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        setText("");
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
