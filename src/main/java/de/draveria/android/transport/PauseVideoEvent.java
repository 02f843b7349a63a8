/*
 * Event with no fields; receivers react to its type alone.
 */
package de.draveria.android.transport;

public class PauseVideoEvent {

}
