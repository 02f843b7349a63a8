/*
 * Registers a subcomponent that injects FullCartFragment and adds it to the fragment injector map,
 * so dagger.android can find it by the fragment's class.
 */
package de.draveria.android.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.fragments.FullCartFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeFullCartFragment.FullCartFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFullCartFragment {
  /**
   * The private constructor blocks instantiation, because the class only carries binding
   * declarations.
   */
  private FragmentModule_ContributeFullCartFragment() {}

  /**
   * Stores the subcomponent builder as the injector factory under the FullCartFragment.class key.
   * A second binding under the same map key would fail graph validation.
   */
  @Binds
  @IntoMap
  @FragmentKey(FullCartFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FullCartFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FullCartFragmentSubcomponent extends AndroidInjector<FullCartFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullCartFragment> {}
  }
}
