package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class StringResources {

    public static int resetFilters = R.string.resetFilters;
    public static int showResults = R.string.showResults;

}
