package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.collection.DraveriaCollectionFragment;

/**
 * Injects one DraveriaCollectionFragment, and Factory creates the injector from that instance.
 */
public interface FragmentBuilderModule_DraveriaCollectionFragment$DraveriaCollectionFragmentSubcomponent extends AndroidInjector<DraveriaCollectionFragment> {
  interface Factory extends AndroidInjector.Factory<DraveriaCollectionFragment> {}
}
