/*
 * Response entity that carries a UserConfig in its metadata field.
 */
package de.draveria.android.data.entities;

public class UserConfigEntity extends BaseEntity {
    public UserConfig metadata;
}
