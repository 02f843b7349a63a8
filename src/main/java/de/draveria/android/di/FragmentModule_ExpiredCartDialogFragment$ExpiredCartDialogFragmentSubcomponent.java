/*
 * Declares the dagger.android injector for ExpiredCartDialogFragment; its nested Factory creates
 * one for each fragment instance.
 */
package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.cart.ExpiredCartDialogFragment;

public interface FragmentModule_ExpiredCartDialogFragment$ExpiredCartDialogFragmentSubcomponent extends AndroidInjector<ExpiredCartDialogFragment>{
  interface Factory extends AndroidInjector.Factory<ExpiredCartDialogFragment> {}
}
