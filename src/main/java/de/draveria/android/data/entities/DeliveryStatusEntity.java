/*
 * Response envelope whose metadata carries a single DeliveryStatus object.
 */
package de.draveria.android.data.entities;

public class DeliveryStatusEntity extends BaseEntity {
    public DeliveryStatus metadata;
}
