package res;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class IntegerRes {

    public static int collageBodyMaxLines = R.integer.collageBodyMaxLines;
    public static int slideshowBodyMaxLines = R.integer.slideshowBodyMaxLines;

}
