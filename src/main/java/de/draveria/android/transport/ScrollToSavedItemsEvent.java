/*
 * Empty marker event; receiving it is the request to scroll to the saved items.
 */
package de.draveria.android.transport;

public class ScrollToSavedItemsEvent {
}
