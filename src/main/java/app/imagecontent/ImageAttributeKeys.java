/*
 * Gathers typed option keys for image attributes as static constants, each built by OptionKey.of
 * with its own string name.
 */
package app.imagecontent;

import options.OptionKey;

public abstract class ImageAttributeKeys {

    public static final OptionKey<String> destination = OptionKey.of("image-destination");
    public static final OptionKey<Boolean> replacementTextIsLink = OptionKey.of("image-replacement-text-is-link");
    public static final OptionKey<Object> size = OptionKey.of("image-size");

}
