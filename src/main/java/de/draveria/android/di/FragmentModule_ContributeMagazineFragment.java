/*
 * Registers a subcomponent that injects MagazineFragment and adds it to the fragment injector map,
 * so dagger.android can find it by the fragment's class.
 */
package de.draveria.android.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.fragments.MagazineFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeMagazineFragment.MagazineFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMagazineFragment {
  /**
   * The private constructor blocks instantiation, because the class only carries binding
   * declarations.
   */
  private FragmentModule_ContributeMagazineFragment() {}

  /**
   * Stores the subcomponent builder as the injector factory under the MagazineFragment.class key.
   * A second binding under the same map key would fail graph validation.
   */
  @Binds
  @IntoMap
  @FragmentKey(MagazineFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MagazineFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MagazineFragmentSubcomponent extends AndroidInjector<MagazineFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MagazineFragment> {}
  }
}
