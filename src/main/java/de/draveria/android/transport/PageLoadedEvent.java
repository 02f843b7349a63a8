/*
 * Event with no stored fields, so instances carry no data for receivers.
 */
package de.draveria.android.transport;

public class PageLoadedEvent {
	public PageLoadedEvent(String url) {
	}
}
