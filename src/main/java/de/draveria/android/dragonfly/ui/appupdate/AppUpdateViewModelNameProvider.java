/*
 * Wraps AppUpdateViewModelName's constant in a not-null check, which can't fail on a literal.
 */
package de.draveria.android.dragonfly.ui.appupdate;

public final class AppUpdateViewModelNameProvider {
    public static String init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppUpdateViewModelName.viewModelClassName());
    }
}
