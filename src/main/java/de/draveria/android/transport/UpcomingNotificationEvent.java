/*
 * Event that pairs a title with an enabled flag. Both fields are final, so an instance never
 * changes after construction.
 */
package de.draveria.android.transport;

public class UpcomingNotificationEvent {
    private final String title;
    private final boolean enabled;

    public UpcomingNotificationEvent(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
