/*
 * Wraps the Throwable from a failed password-forgotten request in a public field.
 */
package de.draveria.android.transport;

public class PasswordForgottenErrorEvent {

    public Throwable error;

    public PasswordForgottenErrorEvent(Throwable error) {
        this.error = error;
    }

}
