// Stand-in of the ad SDK's app-open ad: a plain full-screen dialog labelled as an ad, shown once.
package adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import adtypes.ShowError;
import callbacks.FullScreenCallback;

public final class OpenAd {
    FullScreenCallback callback;
    boolean shown;

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new ShowError("The ad has already been shown."));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(activity);
        label.setText("Ad");
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> dialog.dismiss());
        layout.addView(label);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }
}
