/*
 * Dagger-android injector for TooltipDialogFragment; the nested Factory creates an injector for
 * each fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.collection.TooltipDialogFragment;

public interface FragmentModule_TooltipDialogFragment$TooltipDialogFragmentSubcomponent extends AndroidInjector<TooltipDialogFragment> {
  interface Factory extends AndroidInjector.Factory<TooltipDialogFragment> {}
}
