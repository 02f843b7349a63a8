package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.now.CallaRiaFragment;

/**
 * Lets dagger.android inject dependencies into each CallaRiaFragment instance.
 */
public interface FragmentModule_CallaRiaFragment$CallaRiaFragmentSubcomponent extends AndroidInjector<CallaRiaFragment>{
  interface Factory extends AndroidInjector.Factory<CallaRiaFragment> {}
}
