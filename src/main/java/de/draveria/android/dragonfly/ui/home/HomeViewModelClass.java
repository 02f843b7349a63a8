package de.draveria.android.dragonfly.ui.home;

/** The view model class for HomePage. */
public final class HomeViewModelClass {
  /** The view model class name. */
  public static String getClassName() {
    // HomeViewModelKey is derived from this exact string, so they change together.
    return "de.draveria.android.dragonfly.ui.home.HomepageViewModel";
  }
}
