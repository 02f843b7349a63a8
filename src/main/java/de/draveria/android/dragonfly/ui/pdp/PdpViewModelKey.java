package de.draveria.android.dragonfly.ui.pdp;

/**
 * Supplies the class name of the view model, used as its key.
 */
public final class PdpViewModelKey {

  /**
   * This is a string literal, so moving or renaming PdpViewModel won't update it.
   */
  public static String viewModelClassName() {
    return "de.draveria.android.dragonfly.ui.pdp.PdpViewModel";
  }
}
