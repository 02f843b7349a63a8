/*
 * Response entity that carries a WelmeLin in its metadata field.
 */
package de.draveria.android.data.entities;

public class WelmeLinEntity extends BaseEntity {
    public WelmeLin metadata;
}
