package app.campaign2;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class AppThemeResources {

    public static int Dialog = R.style.Dialog;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int cartTimerDialogTheme = R.style.cartTimerDialogTheme;
    public static int dialogTheme = R.style.dialogTheme;
    public static int hotspotTheme = R.style.hotspotTheme;
    public static int selectedSpaceTextAppearance = R.style.selectedSpaceTextAppearance;
    public static int spaceTextAppearance = R.style.spaceTextAppearance;

}
