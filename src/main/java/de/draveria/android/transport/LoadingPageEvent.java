/*
 * Event telling whether a loading indicator should show (true) or hide (false).
 */
package de.draveria.android.transport;

public class LoadingPageEvent {

    public boolean showLoadingIndicator;

    public LoadingPageEvent(boolean show) {
        this.showLoadingIndicator = show;
    }
}
