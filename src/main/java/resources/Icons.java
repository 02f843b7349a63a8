package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class Icons {

    public static int search_prefix = R.drawable.search_prefix;
    public static int search_suffix = R.drawable.search_suffix;

}
