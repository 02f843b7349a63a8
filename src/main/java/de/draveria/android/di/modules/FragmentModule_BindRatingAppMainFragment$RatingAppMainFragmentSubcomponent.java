/*
 * Dagger-android injector for RatingAppMainFragment; the nested Factory creates an injector for
 * each fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.RatingAppMainFragment;

public interface FragmentModule_BindRatingAppMainFragment$RatingAppMainFragmentSubcomponent extends AndroidInjector<RatingAppMainFragment> {
  interface Factory extends AndroidInjector.Factory<RatingAppMainFragment> {}
}
