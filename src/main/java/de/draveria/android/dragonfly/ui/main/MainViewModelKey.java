package de.draveria.android.dragonfly.ui.main;

import Dj.ValueProvider;

import lc.ViewModelKeys;

/** The hilt viewModel key for Main. */
public final class MainViewModelKey implements ValueProvider {
  /** The hilt viewModel key. */
  public static String getKey() {
    // Derived from the class name string, so renaming the view model changes this key.
    return ViewModelKeys.keyFor(MainViewModelClass.getClassName());
  }
}
