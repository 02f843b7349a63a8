package app.injection;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class FlagResources {

    public static int debugEnvironment = R.drawable.debugEnvironment;

}
