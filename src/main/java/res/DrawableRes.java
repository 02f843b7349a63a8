package res;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DrawableRes {

    public static int dialog_background = R.drawable.dialog_background;

}
