/*
 * Response envelope whose metadata carries a single DeliveryTime object.
 */
package de.draveria.android.data.entities;

public class DeliveryTimeEntity extends BaseEntity {
    public DeliveryTime metadata;
}
