package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name: the animations the app bar's title switcher changes its title with.
 */
public final class PanelBinding {

    public static int title_switch_in = R.anim.title_switch_in;
    public static int title_switch_out = R.anim.title_switch_out;

}
