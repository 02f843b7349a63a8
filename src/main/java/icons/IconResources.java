package icons;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class IconResources {

    public static int minus = R.drawable.minus;
    public static int plus = R.drawable.plus;
    public static int wishlistSelected = R.drawable.wishlistSelected;
    public static int wishlistUnselected = R.drawable.wishlistUnselected;

}
