package ik;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DrawableRes {

    public static int ic_toolbar_navigation = R.drawable.ic_toolbar_navigation;
    public static int splash_gate_icon_2 = R.drawable.splash_gate_icon_2;
    public static int splash_gate_icon_3 = R.drawable.splash_gate_icon_3;
    public static int splash_gate_icon_4 = R.drawable.splash_gate_icon_4;
    public static int splash_gate_image_1 = R.drawable.splash_gate_image_1;
    public static int splash_gate_image_2 = R.drawable.splash_gate_image_2;
    public static int splash_gate_image_3 = R.drawable.splash_gate_image_3;
    public static int splash_gate_image_4 = R.drawable.splash_gate_image_4;

}
