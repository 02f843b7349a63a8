/*
 * Pairs the BaseEntity envelope with a CdpDetails payload in metadata.
 */
package de.draveria.android.data.entities;

public class ContentInfusionEntity extends BaseEntity {
    public CdpDetails metadata;
}
