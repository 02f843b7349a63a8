/*
 * Maps code-facing names to layout resource ids. Several fields are named differently from the
 * layout they hold, so a layout rename has to be searched for by its R.layout name, not by the
 * field name.
 */
package res;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class LayoutIds {

    public static int bottomBarScreen = R.layout.bottomBarScreen;

    public static int frameListLoading = R.layout.frame_list_loading;

    /**
     * Holds the id of image_text_label_item, not of a layout called iconLabel.
     */
    public static int iconLabel = R.layout.image_text_label_item;

    public static int photoFrame = R.layout.photo_frame;

    public static int titleSubtitleLinear = R.layout.title_subtitle_linear;

    /**
     * The Alt fields hold separate layouts from their plain counterparts, so each pair can change
     * independently.
     */
    public static int frameListLoadingAlt = R.layout.frame_list_loading_alt;

    public static int linearListEmpty = R.layout.linear_list_empty;

    public static int linearListEmptyAlt = R.layout.linear_list_empty_alt;

    public static int titleSubtitleConstraint = R.layout.title_subtitle_constraint;

    public static int frameRoot = R.layout.frame_root;

    public static int shoppableProduct = R.layout.shoppable_product;

    public static int titleContentSubtitle = R.layout.title_content_subtitle;

    public static int toolbarList = R.layout.toolbar_list;

}
