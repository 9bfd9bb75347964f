// Stand-in of the consent SDK's form dismissal listener.
package listeners;

public interface DismissListener {
    void checkConsentAndLoad();
}
