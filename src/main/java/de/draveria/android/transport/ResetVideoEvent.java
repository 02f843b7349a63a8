/*
 * Event whose public position field can be set after construction and is 0 until assigned.
 */
package de.draveria.android.transport;

public class ResetVideoEvent {
	public int position;
}
