package app.navigation3;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DrawableIds {

    public static int tablet_edge_to_edge_dialog_background = R.drawable.tablet_edge_to_edge_dialog_background;

}
