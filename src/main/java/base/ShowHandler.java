package base;

/**
 * The "ad show complete" listener handed to AdManager.showAdIfAvailable.
 */
public final class ShowHandler {
}
