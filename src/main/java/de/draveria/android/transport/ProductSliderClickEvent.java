/*
 * Carries the product clicked in a slider, stored once at construction.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.Product;

public class ProductSliderClickEvent {

    final Product mProduct;

    public ProductSliderClickEvent(Product product) {
        this.mProduct = product;
    }

    public Product getProduct() {
        return mProduct;
    }
}
