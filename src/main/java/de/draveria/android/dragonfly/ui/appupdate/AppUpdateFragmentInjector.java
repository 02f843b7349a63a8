/*
 * Declares the member-injection call that HiltAppUpdateFragment.inject makes on its component.
 */
package de.draveria.android.dragonfly.ui.appupdate;

public interface AppUpdateFragmentInjector {
    void inject(AppUpdateFragment appUpdateFragment);
}
