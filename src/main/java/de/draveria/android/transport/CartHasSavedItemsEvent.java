/*
 * Event carrying a single boolean result, which getCartIsEmptyStatus returns unchanged; its
 * meaning is set by whoever posts it.
 */
package de.draveria.android.transport;

public class CartHasSavedItemsEvent {
    private final boolean mCartIsEmpty;

    public CartHasSavedItemsEvent(boolean result) {
        this.mCartIsEmpty = result;
    }

    public boolean getCartIsEmptyStatus() {
        return mCartIsEmpty;
    }
}
