package app.navigation3;

/**
 * Navigation graph ids by name; each field points at the graph of the same name in the app's R class.
 * The graphs stand under res/xml (the build's aapt has no navigation resource type); NavInflater
 * reads them from there the same way.
 */
public final class NavigationGraphIds {

    public static int root = R.xml.root;

}
