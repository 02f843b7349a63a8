/*
 * Wraps the Throwable from a consent-needed failure so subscribers can react to it.
 */
package de.draveria.android.transport;

public class ConsentNeededErrorEvent {
    private final Throwable mError;

    public ConsentNeededErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
