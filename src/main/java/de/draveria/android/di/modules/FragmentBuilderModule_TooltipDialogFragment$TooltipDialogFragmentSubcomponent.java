/*
 * Declares the injector for TooltipDialogFragment, and its Factory builds an injector from one
 * fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.collection.TooltipDialogFragment;

public interface FragmentBuilderModule_TooltipDialogFragment$TooltipDialogFragmentSubcomponent extends AndroidInjector<TooltipDialogFragment> {
  interface Factory extends AndroidInjector.Factory<TooltipDialogFragment> {}
}
