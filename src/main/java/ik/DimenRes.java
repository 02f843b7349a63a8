package ik;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DimenRes {

    public static int splash_gate_width_percentage = R.dimen.splash_gate_width_percentage;

}
