package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class StyleableRes {

    public static int[] DraveriaAppBarLayout = R.styleable.DraveriaAppBarLayout;
    public static int DraveriaAppBarLayout_showBottomSeparator = R.styleable.DraveriaAppBarLayout_showBottomSeparator;

}
