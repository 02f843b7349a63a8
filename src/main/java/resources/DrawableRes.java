package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DrawableRes {

    public static int ic_navigation = R.drawable.ic_navigation;
    public static int ic_navigation_tablet = R.drawable.ic_navigation_tablet;

}
