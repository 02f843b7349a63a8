/*
 * Response envelope whose metadata carries a User object.
 */
package de.draveria.android.data.entities;

public class LoginEntity extends BaseEntity {

    public User metadata;
}
