/*
 * A member injector for ReferralFragment, created through its nested Factory from the fragment to
 * be injected.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.ReferralFragment;

public interface FragmentBuilderModule_ReferralFragment$ReferralFragmentSubcomponent extends AndroidInjector<ReferralFragment> {
  interface Factory extends AndroidInjector.Factory<ReferralFragment> {}
}
