// Stand-in of the SDK's start-up callback.
package listeners;

public interface Callback {
}
