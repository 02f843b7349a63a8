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
    public static int ic_icon = R.id.ic_icon;
    public static int snackbarAction = R.id.snackbarAction;
    public static int snackbarText = R.id.snackbarText;

}
