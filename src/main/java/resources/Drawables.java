package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class Drawables {

    public static int bannerPlaceholder = R.drawable.bannerPlaceholder;
    public static int collapsed = R.drawable.collapsed;
    public static int expanded = R.drawable.expanded;
    public static int listItemSuffixIcon = R.drawable.listItemSuffixIcon;

}
