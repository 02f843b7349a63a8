package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.collection.DraveriaCollectionFragment;

/**
 * Dagger-android injector for DraveriaCollectionFragment, created per fragment instance by
 * Factory.
 */
public interface FragmentModule_DraveriaCollectionFragment$DraveriaCollectionFragmentSubcomponent extends AndroidInjector<DraveriaCollectionFragment> {
  interface Factory extends AndroidInjector.Factory<DraveriaCollectionFragment> {}
}
