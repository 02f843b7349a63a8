/*
 * Lets a slider show a Product, taking its name as the title and its high-resolution image as the
 * picture URL.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.NonNull;

import de.draveria.android.data.entities.Product;

public class ProductSliderItemWrapper implements SliderItemWrapper<Product> {

    @Override
    public String getTitle(@NonNull Product product) {
        return product.name;
    }

    @Override
    public String getImageUrl(@NonNull Product product) {
        return product.imageHighRes;
    }
}
