package app.ui.util;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class DeviceResources {

    public static int isPhone = R.bool.isPhone;

}
