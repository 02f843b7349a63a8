/*
 * Plain holder filled field by field after default construction; success stays false and the
 * strings stay null until they are set.
 */
package de.draveria.android.transport;

public class XmasBannerDataEvent {
    public String message;
    public String proposalText;

    public String imageDescription1;
    public String imageDescription2;
    public String imageDescription3;

    public boolean success;
}
