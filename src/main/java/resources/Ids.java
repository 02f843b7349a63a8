package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class Ids {

    public static int plpNestedGraph = R.id.plpGraph;

}
