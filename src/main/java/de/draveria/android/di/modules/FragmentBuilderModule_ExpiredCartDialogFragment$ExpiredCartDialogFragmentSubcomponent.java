/*
 * A member injector for ExpiredCartDialogFragment, built by the nested Factory from the concrete
 * fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.cart.ExpiredCartDialogFragment;

public interface FragmentBuilderModule_ExpiredCartDialogFragment$ExpiredCartDialogFragmentSubcomponent extends AndroidInjector<ExpiredCartDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ExpiredCartDialogFragment> {}
}
