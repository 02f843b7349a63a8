package de.draveria.android.domain;

import android.content.Context;

import de.draveria.shared.ContextExtensionsKt;

/**
 * Phone or tablet, as the Club's older Java screens ask it: the answer of the shared context
 * extensions (the isPhone resource), and the device value the Club sends in its URLs.
 */
public class DeviceManager {

    public static boolean isTablet(Context context) {
        return ContextExtensionsKt.isTablet(context);
    }

    public static String getCurrentDeviceType(Context context) {
        return ContextExtensionsKt.getDeviceType(context).getUrlParam();
    }
}
