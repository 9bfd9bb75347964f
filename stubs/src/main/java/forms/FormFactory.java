// Stand-in of the consent SDK's form factory: the form data now available and a builder source.
package forms;

import androidx.activity.result.d_2;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormFactory {
    public final AtomicReference<FormData> formDataRef = new AtomicReference<>();
    public final Supplier<d_2> builderProvider;

    FormFactory(Supplier<d_2> builderProvider) {
        this.builderProvider = builderProvider;
    }
}
