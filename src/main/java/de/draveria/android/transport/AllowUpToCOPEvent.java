/*
 * Empty marker event whose type alone is the signal; it carries no data.
 */
package de.draveria.android.transport;

public class AllowUpToCOPEvent {
}
