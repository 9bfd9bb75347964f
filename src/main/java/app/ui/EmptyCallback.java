/*
 * Callback with no behaviour of its own; the constructor ignores its kind argument.
 */
package app.ui;

import listeners.Callback;

public final class EmptyCallback implements Callback {
    public EmptyCallback(int kind) {
    }
}
