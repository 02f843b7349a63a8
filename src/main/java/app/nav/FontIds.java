/*
 * Gives font resource ids under fixed static names, each copied from the R class when this class
 * is initialized.
 */
package app.nav;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class FontIds {

    /**
     * Resolve these through ResourcesCompat.getFont or a fontFamily attribute; the int alone is an
     * id, not a Typeface.
     */
    public static int bannerFont = R.font.bannerFont;
    public static int bodyMedium = R.font.bodyMedium;
    public static int bodyRegular = R.font.bodyRegular;
    public static int brandon_grotesque = R.font.brandon_grotesque;
    public static int brandon_text_medium = R.font.brandon_text_medium;
    public static int brandon_text_regular = R.font.brandon_text_regular;
    public static int cardo = R.font.cardo;
    public static int cardo_italic = R.font.cardo_italic;
    public static int chronicle = R.font.chronicle;
    public static int heading = R.font.heading;
    public static int priceFont = R.font.priceFont;
    public static int productFont = R.font.productFont;
    /**
     * regular and selected are font resource ids like the rest, not style flags such as
     * Typeface.BOLD.
     */
    public static int regular = R.font.regular;
    public static int selected = R.font.selected;
    public static int sliderFont = R.font.sliderFont;
    public static int sliderSubtitleFont = R.font.sliderSubtitleFont;

}
