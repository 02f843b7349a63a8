/*
 * Event type with no fields; posting an instance is the entire signal.
 */
package de.draveria.android.transport;

public class CallaRiaClickEvent {
}
