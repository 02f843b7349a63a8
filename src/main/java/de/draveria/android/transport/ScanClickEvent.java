/*
 * Empty marker event; its type alone signals the scan click.
 */
package de.draveria.android.transport;

public class ScanClickEvent {
}
