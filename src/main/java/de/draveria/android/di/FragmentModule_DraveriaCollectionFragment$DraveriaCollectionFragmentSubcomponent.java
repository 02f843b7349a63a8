/*
 * Declares the subcomponent type and the nested Factory that dagger.android needs to inject
 * DraveriaCollectionFragment.
 */
package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.collection.DraveriaCollectionFragment;

/**
 * Lets dagger.android inject dependencies into each DraveriaCollectionFragment instance.
 */
public interface FragmentModule_DraveriaCollectionFragment$DraveriaCollectionFragmentSubcomponent extends AndroidInjector<DraveriaCollectionFragment>{
  /**
   * Calling create(fragment) on this Factory returns the injector tied to that single fragment
   * instance.
   */
  interface Factory extends AndroidInjector.Factory<DraveriaCollectionFragment> {}
}
