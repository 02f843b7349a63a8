/*
 * Carries the URL of a checkout step to navigate to, fixed at construction.
 */
package de.draveria.android.transport;

public class NavigationToCheckoutStep {
    private final String mURL;

    public NavigationToCheckoutStep(String URL) {
        this.mURL = URL;
    }

    public String getURL() {
        return mURL;
    }
}
