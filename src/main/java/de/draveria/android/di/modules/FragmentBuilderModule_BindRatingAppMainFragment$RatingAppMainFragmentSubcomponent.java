/*
 * Declares the injector for RatingAppMainFragment, which its Factory creates from a single
 * fragment instance before injection.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.RatingAppMainFragment;

public interface FragmentBuilderModule_BindRatingAppMainFragment$RatingAppMainFragmentSubcomponent extends AndroidInjector<RatingAppMainFragment> {
  interface Factory extends AndroidInjector.Factory<RatingAppMainFragment> {}
}
