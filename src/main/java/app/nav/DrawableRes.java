/*
 * Gives drawable resource ids under fixed static names, each copied from the R class when this
 * class is initialized.
 */
package app.nav;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DrawableRes {

    /**
     * The default and selected colour variant icons are separate ids; nothing here links the two,
     * so code showing a selection must swap between them itself.
     */
    public static int colorVariantIconDefault = R.drawable.colorVariantIconDefault;
    public static int colorVariantIconSelected = R.drawable.colorVariantIconSelected;
    public static int dimensionsIcon = R.drawable.dimensionsIcon;
    public static int dimensionsIconActive = R.drawable.dimensionsIconActive;
    public static int filterApplied = R.drawable.filterApplied;
    public static int filterEmpty = R.drawable.filterEmpty;
    public static int franceFlag = R.drawable.franceFlag;
    /**
     * ic_arrow_back and ic_back are distinct drawables with distinct ids.
     */
    public static int ic_arrow_back = R.drawable.ic_arrow_back;
    public static int ic_back = R.drawable.ic_back;
    public static int ic_clear = R.drawable.ic_clear;
    public static int ic_profile = R.drawable.ic_profile;
    public static int ic_search = R.drawable.ic_search;
    public static int ic_share = R.drawable.ic_share;
    public static int ic_sort = R.drawable.ic_sort;
    public static int imagePlaceholder = R.drawable.imagePlaceholder;
    public static int logo = R.drawable.logo;
    public static int navigationIcon = R.drawable.navigationIcon;
    public static int netherlandsFlag = R.drawable.netherlandsFlag;
    public static int placeholder = R.drawable.placeholder;
    public static int scanningOverlay = R.drawable.scanningOverlay;
    /**
     * Each star state, empty, full and half, has a plain and an Alternate drawable, six ids in
     * all; taking states from both sets in one row mixes the two drawings.
     */
    public static int starEmpty = R.drawable.starEmpty;
    public static int starEmptyAlternate = R.drawable.starEmptyAlternate;
    public static int starFull = R.drawable.starFull;
    public static int starFullAlternate = R.drawable.starFullAlternate;
    public static int starHalf = R.drawable.starHalf;
    public static int starHalfAlternate = R.drawable.starHalfAlternate;

}
