/*
 * A Runnable whose work is chosen by kind, with target cast to the type that kind expects; a
 * mismatched pair throws ClassCastException, and any other kind does nothing.
 */
package tasks;

import adtypes.LoadRequest;
import base.RequestBuilder;
import com.valrolio.winruncommands.WinRunCommands;
import forms.AdError;
import forms.FormCallback;
import forms.FormView;
import lifecycle.LifecycleController;

/**
 * Kind 16 (a WinRunCommands): loads the banner into its ad container. Kind 11 (a FormView): the
 * consent form's load timeout, which fails the form unless its page has finished first.
 */
public final class TimeoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public TimeoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16: {
                WinRunCommands activity = (WinRunCommands) target;
                // A new banner replaces whatever the container held, and the activity's
                // lifecycleController is pointed at it so that the activity's later calls reach
                // this instance.
                LifecycleController banner = new LifecycleController(activity);
                activity.lifecycleController = banner;
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(banner);
                banner.loadAd(new LoadRequest(new RequestBuilder(16)));
                break;
            }
            case 11: {
                // getAndSet(null) claims the callback atomically, so only one of the timeout and
                // the page-finish path can report. If the page took it first, this does nothing.
                FormCallback callback = ((FormView) target).callbackRef.getAndSet(null);
                if (callback != null) {
                    callback.failureListener.onFailure(new AdError("Web view timed out.", 4).toError());
                }
                break;
            }
        }
    }
}
