/*
 * Event that holds one title string, set in the constructor and read through getTitle().
 */
package de.draveria.android.transport;

public class PageTitleChangedEvent {
	private String title;

	public PageTitleChangedEvent(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
