/*
 * Carries a changed page URL in a public field that can be reassigned.
 */
package de.draveria.android.transport;

public class PageUrlChangedEvent {

    public String url;

    public PageUrlChangedEvent(String url) {
        this.url = url;
    }
}
