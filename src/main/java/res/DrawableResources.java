package res;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DrawableResources {

    public static int badgeBackground = R.drawable.badgeBackground;

}
