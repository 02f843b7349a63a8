/*
 * Returns the fully qualified AppUpdateViewModel class name as a fixed string literal.
 */
package de.draveria.android.dragonfly.ui.appupdate;

public final class AppUpdateViewModelName {
    public static String viewModelClassName() {
        return "de.draveria.android.dragonfly.ui.appupdate.AppUpdateViewModel";
    }
}
