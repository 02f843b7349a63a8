package de.draveria.android.dragonfly.ui.main;

import dagger.internal.Preconditions;

/** The hilt viewModel key for Main. */
public final class MainViewModelKey {
  /** The hilt viewModel key. */
  public static String getKey() {
    // Derived from the class name string, so renaming the view model changes this key.
    return Preconditions.checkNotNullFromProvides(MainViewModelClass.getClassName());
  }
}
