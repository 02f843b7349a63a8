/*
 * Declares the dagger.android injector for DoubleOptInDialogFragment, with a nested Factory that
 * creates one per fragment instance.
 */
package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.doi.DoubleOptInDialogFragment;

public interface FragmentModule_DoubleOptInDialogFragment$DoubleOptInDialogFragmentSubcomponent extends AndroidInjector<DoubleOptInDialogFragment>{
  interface Factory extends AndroidInjector.Factory<DoubleOptInDialogFragment> {}
}
