/*
 * Declares the dagger.android injector for TooltipDialogFragment; its nested Factory creates one
 * for each fragment instance.
 */
package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.collection.TooltipDialogFragment;

public interface FragmentModule_TooltipDialogFragment$TooltipDialogFragmentSubcomponent extends AndroidInjector<TooltipDialogFragment>{
  interface Factory extends AndroidInjector.Factory<TooltipDialogFragment> {}
}
