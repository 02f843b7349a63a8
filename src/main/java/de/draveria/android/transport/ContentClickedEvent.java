/*
 * Carries the Intent for clicked content, plus optional views and a product flag that a sender
 * sets afterwards through public fields; the views stay null unless assigned.
 */
package de.draveria.android.transport;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

public class ContentClickedEvent {
    public boolean isProduct = false;
    public ImageView imageView;
    public View nameView;
    public View reservedView;
    public View soldoutView;

    private final Intent mContentIntent;

    public ContentClickedEvent(Intent contentIntent) {
        this.mContentIntent = contentIntent;
    }

    public Intent getIntent() {
        return mContentIntent;
    }
}
