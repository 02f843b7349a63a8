/*
 * Holds a single logo image URL string.
 */
package de.draveria.android.data.entities;

public class Logo {
    public String url;
}
