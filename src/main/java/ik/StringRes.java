package ik;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class StringRes {

    public static int splash_gate_message_1 = R.string.splash_gate_message_1;
    public static int splash_gate_message_2 = R.string.splash_gate_message_2;
    public static int splash_gate_message_3 = R.string.splash_gate_message_3;
    public static int splash_gate_message_4 = R.string.splash_gate_message_4;

}
