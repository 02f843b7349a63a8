/*
 * Declares the dagger.android injector for ReferralFragment; its nested Factory creates one per
 * fragment instance.
 */
package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.ReferralFragment;

public interface FragmentModule_ReferralFragment$ReferralFragmentSubcomponent extends AndroidInjector<ReferralFragment>{
  interface Factory extends AndroidInjector.Factory<ReferralFragment> {}
}
