/*
 * Empty marker event; its type alone is the magazine reload signal.
 */
package de.draveria.android.transport;

public class MagazineReloadEvent {
}
