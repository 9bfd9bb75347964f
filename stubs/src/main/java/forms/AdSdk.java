// Stand-in of the consent SDK's entry point (no server, no network): one per application.
package forms;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

public final class AdSdk {
    private static AdSdk instance;

    public final Application application;
    public final Supplier<FormFactory> formFactoryProvider;
    public final Supplier<AdHost> adHostProvider;

    private AdSdk(Application application) {
        this.application = application;
        FormFactory formFactory = new FormFactory(() -> new FormBuilderState(this));
        AdHost adHost = new AdHost(application);
        formFactoryProvider = () -> formFactory;
        adHostProvider = () -> adHost;
    }

    public static synchronized AdSdk from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new AdSdk(application);
        }
        return instance;
    }
}
