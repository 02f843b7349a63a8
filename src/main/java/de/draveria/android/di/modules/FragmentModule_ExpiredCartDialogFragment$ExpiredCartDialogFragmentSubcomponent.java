/*
 * Dagger-android injector for ExpiredCartDialogFragment; the nested Factory creates an injector
 * for each fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.cart.ExpiredCartDialogFragment;

public interface FragmentModule_ExpiredCartDialogFragment$ExpiredCartDialogFragmentSubcomponent extends AndroidInjector<ExpiredCartDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ExpiredCartDialogFragment> {}
}
