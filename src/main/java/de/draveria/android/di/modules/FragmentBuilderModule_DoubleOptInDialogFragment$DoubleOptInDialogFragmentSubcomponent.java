/*
 * Declares the injector for DoubleOptInDialogFragment, and its Factory produces one injector per
 * fragment instance it is given.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.doi.DoubleOptInDialogFragment;

public interface FragmentBuilderModule_DoubleOptInDialogFragment$DoubleOptInDialogFragmentSubcomponent extends AndroidInjector<DoubleOptInDialogFragment> {
  interface Factory extends AndroidInjector.Factory<DoubleOptInDialogFragment> {}
}
