/*
 * A Dagger-Android member injector for DiscoveryOverlayDialogFragment, whose nested Factory
 * creates it from the fragment instance being injected.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.discovery.DiscoveryOverlayDialogFragment;

public interface FragmentBuilderModule_DiscoveryOverlayDialogFragment$DiscoveryOverlayDialogFragmentSubcomponent extends AndroidInjector<DiscoveryOverlayDialogFragment> {
  interface Factory extends AndroidInjector.Factory<DiscoveryOverlayDialogFragment> {}
}
