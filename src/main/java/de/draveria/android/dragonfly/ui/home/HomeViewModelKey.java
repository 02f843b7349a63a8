package de.draveria.android.dragonfly.ui.home;

import dagger.internal.Preconditions;

/** The hilt viewModel key for HomePage. */
public final class HomeViewModelKey {
  /** The hilt viewModel key. */
  public static String getKey() {
    // Derived from the class name string, so renaming the view model changes this key.
    return Preconditions.checkNotNullFromProvides(HomeViewModelClass.getClassName());
  }
}
