/*
 * The product id is fixed at construction, while the image view is optional and set later through
 * setImageView; getImageView returns null until then.
 */
package de.draveria.android.transport;

import android.widget.ImageView;

/**
 * Contains the product clicked
 */
public class ProductClickEvent {
    private final String mProductId;
    private ImageView mImageView;

    public ProductClickEvent(String id) {
        this.mProductId = id;
    }

    public String getProductId() {
        return mProductId;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setImageView(ImageView view) {
        this.mImageView = view;
    }
}
