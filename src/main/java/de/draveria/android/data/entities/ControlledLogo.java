/*
 * Wraps a single Logo object, exposed through the banner field.
 */
package de.draveria.android.data.entities;

public class ControlledLogo {
    public Logo banner;
}
