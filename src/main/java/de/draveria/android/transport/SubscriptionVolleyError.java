/*
 * Wraps a subscription error as a Throwable in a public field.
 */
package de.draveria.android.transport;

public class SubscriptionVolleyError {

    public Throwable error;

    public SubscriptionVolleyError(Throwable error) {
        this.error = error;
    }

}
