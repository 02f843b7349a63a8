/*
 * Dagger-android injector for DiscoveryOverlayDialogFragment; the nested Factory creates an
 * injector for each dialog fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.discovery.DiscoveryOverlayDialogFragment;

public interface FragmentModule_DiscoveryOverlayDialogFragment$DiscoveryOverlayDialogFragmentSubcomponent extends AndroidInjector<DiscoveryOverlayDialogFragment> {
  interface Factory extends AndroidInjector.Factory<DiscoveryOverlayDialogFragment> {}
}
