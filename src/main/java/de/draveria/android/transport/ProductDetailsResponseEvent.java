/*
 * Carries a product DTO from a product-details call together with a flag telling whether it was
 * served from cache; both values are final and set once in the constructor.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entity.dto.product.ProductDto;

/**
 * transport class for product details call event
 */

public class ProductDetailsResponseEvent {
    public final ProductDto product;
    public final boolean cached;

    public ProductDetailsResponseEvent(final ProductDto productDto,
                                       boolean isCached) {
        product = productDto;
        cached = isCached;
    }
}
