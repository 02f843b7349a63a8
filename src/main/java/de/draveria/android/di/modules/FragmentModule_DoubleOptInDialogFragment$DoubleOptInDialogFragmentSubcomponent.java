/*
 * Dagger-android injector for DoubleOptInDialogFragment; the nested Factory creates an injector
 * for each fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.doi.DoubleOptInDialogFragment;

public interface FragmentModule_DoubleOptInDialogFragment$DoubleOptInDialogFragmentSubcomponent extends AndroidInjector<DoubleOptInDialogFragment> {
  interface Factory extends AndroidInjector.Factory<DoubleOptInDialogFragment> {}
}
