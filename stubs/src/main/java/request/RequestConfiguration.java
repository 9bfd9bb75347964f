// Stand-in of the consent SDK's request settings.
package request;

public final class RequestConfiguration {
    public boolean enabled;

    public RequestConfiguration() {
    }

    public RequestConfiguration(RequestConfiguration copy) {
        this.enabled = copy.enabled;
    }
}
