package resources;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class StringRes {

    public static int category_all_items = R.string.category_all_items;
    public static int category_tree_root = R.string.category_tree_root;
    public static int email_registration_error = R.string.email_registration_error;
    public static int login = R.string.login;
    public static int password_registration_error = R.string.password_registration_error;
    public static int password_too_short = R.string.password_too_short;

}
