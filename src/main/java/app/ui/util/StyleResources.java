package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class StyleResources {

    public static int appStartMessageDialog = R.style.appStartMessageDialog;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int bottom_sheet_dialog_theme = R.style.bottom_sheet_dialog_theme;
    public static int dialogTheme = R.style.dialogTheme;
    public static int spaceSwitcherSelected = R.style.spaceSwitcherSelected;
    public static int spaceSwitcherUnselected = R.style.spaceSwitcherUnselected;

}
