/*
 * String keys for the kinds of product-list entries, one for a product and five with the ci_
 * prefix; ItemType is an annotation without members.
 */
package de.draveria.android.presentation.utils;

public class ProductList {

    public static final String PRODUCT = "product";
    public static final String CI_IMAGE = "ci_image";
    public static final String CI_TEXT = "ci_text";
    public static final String CI_IMAGE_AND_TEXT = "ci_image_and_text";
    public static final String CI_VIMEO_VIDEO = "ci_vimeo_video";
    public static final String CI_TEXT_ON_IMAGE = "ci_text_on_image";

    public @interface ItemType {

    }

}
