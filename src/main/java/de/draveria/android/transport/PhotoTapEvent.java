package de.draveria.android.transport;

/**
 * Transport class for photo tap event.
 */

public class PhotoTapEvent {
    /**
     * Set only in the constructor, so a changed state needs a new event.
     */
    private boolean enabled;

    /**
     * Constructor for photo tap event
     * @param enabled enabled state
     */
    public PhotoTapEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Get enabled state.
     *
     * @return state.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
