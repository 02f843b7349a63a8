/*
 * Dagger-android injector for ReferralFragment; the nested Factory creates an injector per
 * fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.ReferralFragment;

public interface FragmentModule_ReferralFragment$ReferralFragmentSubcomponent extends AndroidInjector<ReferralFragment> {
  interface Factory extends AndroidInjector.Factory<ReferralFragment> {}
}
