// Stand-in of the ad SDK's show error.
package adtypes;

public final class ShowError {
    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
