/*
 * Holds fifteen int values in public static fields. Each value is the decimal form of the
 * hexadecimal number in its field's name, and the values are consecutive.
 */
package app.injection;

public final class DrawableIds {

    /**
     * For example, 0x7f0800a4 is 2131230884; each following field adds one, ending at 2131230898
     * for 0x7f0800b2.
     */
    public static int drawable_7f0800a4 = 2131230884;
    public static int drawable_7f0800a5 = 2131230885;
    public static int drawable_7f0800a6 = 2131230886;
    public static int drawable_7f0800a7 = 2131230887;
    public static int drawable_7f0800a8 = 2131230888;
    public static int drawable_7f0800a9 = 2131230889;
    public static int drawable_7f0800aa = 2131230890;
    public static int drawable_7f0800ab = 2131230891;
    public static int drawable_7f0800ac = 2131230892;
    public static int drawable_7f0800ad = 2131230893;
    public static int drawable_7f0800ae = 2131230894;
    public static int drawable_7f0800af = 2131230895;
    public static int drawable_7f0800b0 = 2131230896;
    public static int drawable_7f0800b1 = 2131230897;
    public static int drawable_7f0800b2 = 2131230898;

}
