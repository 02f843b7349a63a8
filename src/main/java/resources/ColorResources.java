package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class ColorResources {

    public static int login_progress = R.color.login_progress;
    public static int smart_lock_progress = R.color.smart_lock_progress;

}
