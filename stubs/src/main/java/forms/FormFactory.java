// Stand-in of the consent SDK's form factory: the form data now available and a builder source.
package forms;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormFactory {
    public final AtomicReference<FormData> formDataRef = new AtomicReference<>();
    public final Supplier<FormBuilderState> builderProvider;

    FormFactory(Supplier<FormBuilderState> builderProvider) {
        this.builderProvider = builderProvider;
    }
}
