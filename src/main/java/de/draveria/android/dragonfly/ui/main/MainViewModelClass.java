package de.draveria.android.dragonfly.ui.main;

/** The view model class for Main. */
public final class MainViewModelClass {
  /** The view model class name. */
  public static String getClassName() {
    // MainViewModelKey is derived from this exact string, so they change together.
    return "de.draveria.android.dragonfly.ui.main.MainViewModel";
  }
}
