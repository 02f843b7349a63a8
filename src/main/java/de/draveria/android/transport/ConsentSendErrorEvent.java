/*
 * Wraps the Throwable raised while sending consent, which subscribers read through getError.
 */
package de.draveria.android.transport;

public class ConsentSendErrorEvent {
    private final Throwable mError;

    public ConsentSendErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
