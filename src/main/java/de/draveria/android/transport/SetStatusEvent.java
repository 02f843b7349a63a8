/*
 * Event that carries one status string, fixed at construction by a final field.
 */
package de.draveria.android.transport;

public class SetStatusEvent {
	private final String status;

	public SetStatusEvent(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
