package de.draveria.android.dragonfly.ui.home;

import Dj.ValueProvider;

import lc.ViewModelKeys;

/** The hilt viewModel key for HomePage. */
public final class HomeViewModelKey implements ValueProvider {
  /** The hilt viewModel key. */
  public static String getKey() {
    // Derived from the class name string, so renaming the view model changes this key.
    return ViewModelKeys.keyFor(HomeViewModelClass.getClassName());
  }
}
