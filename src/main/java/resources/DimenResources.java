package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DimenResources {

    public static int statusBarFallbackHeight = R.dimen.statusBarFallbackHeight;

}
