package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DrawableRes {

    public static int app_bar_title_image = R.drawable.app_bar_title_image;
    public static int dialogBackground = R.drawable.dialogBackground;
    public static int ic_back = R.drawable.ic_back;
    public static int ic_edit_mode_placeholder = R.drawable.ic_edit_mode_placeholder;

}
