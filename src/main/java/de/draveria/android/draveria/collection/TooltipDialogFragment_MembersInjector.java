/*
 * Static setter that writes an injected ViewModelProvider.Factory into the viewModelFactory field
 * of an existing TooltipDialogFragment.
 */
package de.draveria.android.draveria.collection;

import androidx.lifecycle.ViewModelProvider;

public final class TooltipDialogFragment_MembersInjector {
  public static void setViewModelFactory(TooltipDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
