package de.draveria.android.dragonfly.ui.appupdate;

public final class AppUpdateViewModelNameProvider implements Dj.a_2 {
    /**
     * Each call returns AppUpdateViewModelName's class-name string.
     */
    public static String init() {
        return lc.d_2.e(AppUpdateViewModelName.viewModelClassName());
    }
}
