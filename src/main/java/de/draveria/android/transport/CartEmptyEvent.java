/*
 * Empty marker event; the type alone signals the cart state, with no payload.
 */
package de.draveria.android.transport;

public class CartEmptyEvent {
}
