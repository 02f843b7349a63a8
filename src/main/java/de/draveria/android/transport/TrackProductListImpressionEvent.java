package de.draveria.android.transport;

import de.draveria.domain.entities.product.Product;

/**
 * Event that represents the impression for a product in a product list.
 */
public class TrackProductListImpressionEvent {

    /**
     * Not final, but only the constructor assigns it. getProduct() returns this same reference, so
     * every receiver sees one Product.
     */
    private Product product;

    private int position;

    public TrackProductListImpressionEvent(int position, Product product) {
        this.position = position;
        this.product = product;
    }

    /**
     * Returns the position of the Product in the list.
     *
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Returns the Product of this impression.
     *
     * @return the Product
     */
    public Product getProduct() {
        return product;
    }
}
