// Stand-in of the ad SDK's background load of an app-open ad.
package tasks;

import android.content.Context;

import adsdk.OpenAdLoader;
import adtypes.LoadRequest;
import sdkbase.LoadCallback;

public final class BackgroundLoadTask implements Runnable {
    final Context context;
    final LoadRequest request;
    final LoadCallback callback;

    public BackgroundLoadTask(Context context, LoadRequest request, LoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new OpenAdLoader(context, "background", request.params, 1, callback).load();
    }
}
