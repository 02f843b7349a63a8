/*
 * Response envelope whose metadata carries a single Product object.
 */
package de.draveria.android.data.entities;

public class ProductDetailsEntity extends BaseEntity {

    public Product metadata;
}
