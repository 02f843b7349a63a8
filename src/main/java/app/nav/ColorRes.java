/*
 * Gives colour resource ids under fixed static names, each copied from the R class when this class
 * is initialized, so every value is whatever id the current build assigned to that name.
 */
package app.nav;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class ColorRes {

    public static int N = R.color.N;
    /**
     * These are resource ids, not colour values; resolve them through Resources or ContextCompat
     * before passing them to anything that takes an ARGB int, or the id number itself is used as
     * the colour.
     */
    public static int bannerText = R.color.bannerText;
    public static int banner_background = R.color.banner_background;
    public static int banner_background_fallback = R.color.banner_background_fallback;
    public static int category_divider = R.color.category_divider;
    public static int ctaFallback = R.color.ctaFallback;
    public static int defaultBadgeBackground = R.color.defaultBadgeBackground;
    public static int defaultBadgeText = R.color.defaultBadgeText;
    public static int defaultOverlay = R.color.defaultOverlay;
    public static int defaultPriceColor = R.color.defaultPriceColor;
    public static int default_text = R.color.default_text;
    /**
     * dividerColor and divider_color are two separate resources with separate ids, so picking one
     * over the other can change the colour shown.
     */
    public static int dividerColor = R.color.dividerColor;
    public static int divider_color = R.color.divider_color;
    public static int errorBackground = R.color.errorBackground;
    public static int errorText = R.color.errorText;
    public static int fallback = R.color.fallback;
    public static int placeholderBackground = R.color.placeholderBackground;
    public static int promotionBarBackground = R.color.promotionBarBackground;
    public static int ratingsCounterText = R.color.ratingsCounterText;
    public static int snackbarBackground = R.color.snackbarBackground;
    public static int snackbarMessageBackground = R.color.snackbarMessageBackground;
    public static int snackbarMessageText = R.color.snackbarMessageText;
    public static int snackbarText = R.color.snackbarText;
    public static int successBackground = R.color.successBackground;
    public static int successText = R.color.successText;

}
