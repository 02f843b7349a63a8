/*
 * Declares which fragments get their own Dagger injectors. Each abstract method marks one fragment
 * type, MagazineFragment or FullCartFragment, for member injection.
 */
package de.draveria.android.di;

import dagger.android.ContributesAndroidInjector;

import de.draveria.android.presentation.fragments.FullCartFragment;
import de.draveria.android.presentation.fragments.MagazineFragment;

@dagger.Module abstract class FragmentModule {
  @ContributesAndroidInjector
  abstract MagazineFragment contributeMagazineFragment();

  @ContributesAndroidInjector
  abstract FullCartFragment contributeFullCartFragment();
}
