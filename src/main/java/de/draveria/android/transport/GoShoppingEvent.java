/*
 * Empty marker event; posting it is the whole signal, with no data.
 */
package de.draveria.android.transport;

public class GoShoppingEvent {
}
