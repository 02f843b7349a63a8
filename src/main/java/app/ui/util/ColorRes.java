/*
 * Exposes nineteen colour resource ids from de.draveria.android.R as static int fields named after
 * their resources. The fields are ordered by character code, so the uppercase names come first.
 */
package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class ColorRes {

    /**
     * These fields are not final, so their values are set from R when the class initializes rather
     * than inlined into callers at compile time. An assignment to one is seen by every later
     * reader.
     */
    public static int COLOR_DISABLED = R.color.COLOR_DISABLED;
    public static int COLOR_ENABLED = R.color.COLOR_ENABLED;
    public static int action_item_active = R.color.action_item_active;
    public static int action_item_inactive = R.color.action_item_inactive;
    public static int adapterText = R.color.adapterText;
    public static int alternateSnackbarBackground = R.color.alternateSnackbarBackground;
    public static int alternateSnackbarText = R.color.alternateSnackbarText;
    public static int app_bar_background = R.color.app_bar_background;
    public static int clubColor = R.color.clubColor;
    public static int defaultProgressColor = R.color.defaultProgressColor;
    public static int linkColor = R.color.linkColor;
    public static int link_highlight = R.color.link_highlight;
    public static int link_text = R.color.link_text;
    public static int progressColor = R.color.progressColor;
    public static int shopColor = R.color.shopColor;
    public static int snackbarBackground = R.color.snackbarBackground;
    public static int snackbarText = R.color.snackbarText;
    public static int textInputHint = R.color.textInputHint;
    public static int textInputStroke = R.color.textInputStroke;

}
