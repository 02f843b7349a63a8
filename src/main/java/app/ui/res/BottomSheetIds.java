package app.ui.res;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class BottomSheetIds {

    public static int bottomSheet = R.id.bottomSheet;
    public static int bottom_sheet = R.id.bottom_sheet;
    public static int container = R.id.container;
    public static int coordinator = R.id.coordinator;
    /** The bottom navigation item's icon view (resizeIcons looks it up in each item): material's id for it. */
    public static int ic_icon = R.id.navigation_bar_item_icon_view;
    public static int snackbarAction = R.id.snackbarAction;
    public static int snackbarText = R.id.snackbarText;

}
