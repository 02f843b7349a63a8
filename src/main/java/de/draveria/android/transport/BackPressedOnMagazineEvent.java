/*
 * Event for a back press on the magazine; fromUpButton tells whether the up button caused it and
 * defaults to false.
 */
package de.draveria.android.transport;

public class BackPressedOnMagazineEvent {

    public boolean fromUpButton;

    public BackPressedOnMagazineEvent() {
    }

    public BackPressedOnMagazineEvent(boolean fromUpButton) {
        this.fromUpButton = fromUpButton;
    }
}
