/*
 * Carries an int hash code, passed through unchanged, for receivers to match against.
 */
package de.draveria.android.transport;

public class ReloadVideoEvent {
    public int mHashCode;

    public ReloadVideoEvent(int hashCode) {
        this.mHashCode = hashCode;
    }
}
