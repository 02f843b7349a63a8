package res;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class FileProviderResources {

    public static int filePaths = R.xml.filePaths;

}
