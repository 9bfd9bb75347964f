// Stand-in of the share helper library: an ACTION_SEND intent started through a chooser.
package share;

import android.app.Activity;
import android.content.Intent;

public final class ShareIntentBuilder {
    public final Activity activity;
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public CharSequence chooserTitle;

    public ShareIntentBuilder(Activity activity, int kind) {
        this.activity = activity;
    }

    public void startChooser() {
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
