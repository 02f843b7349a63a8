package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DimenRes {

    public static int buttonPadding = R.dimen.buttonPadding;
    public static int cornerRadiusHeight = R.dimen.cornerRadiusHeight;
    public static int dialogHorizontalMargin = R.dimen.dialogHorizontalMargin;
    public static int dialogVerticalMargin = R.dimen.dialogVerticalMargin;
    public static int dialog_header_height = R.dimen.dialog_header_height;
    public static int dialog_horizontal_margin = R.dimen.dialog_horizontal_margin;
    public static int dropDownItemPadding = R.dimen.dropDownItemPadding;
    public static int headerHeight = R.dimen.headerHeight;
    public static int loadingSize = R.dimen.loadingSize;
    public static int margin = R.dimen.margin;
    public static int no_elevation = R.dimen.no_elevation;
    public static int toolbar_elevation = R.dimen.toolbar_elevation;

}
