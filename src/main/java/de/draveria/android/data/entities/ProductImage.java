/*
 * Holds an image URL, a zoom URL, an image number and a main flag.
 */
package de.draveria.android.data.entities;

public class ProductImage {

    public String url;
    public String zoom_url;
    public int imageNumber;
    public int main;

}
