/*
 * Supplies the fully qualified PlpViewModel class name as a constant string.
 */
package de.draveria.android.dragonfly.ui.plp;

public final class PlpViewModelClassName {

  public static String getViewModelName() {
    return "de.draveria.android.dragonfly.ui.plp.PlpViewModel";
  }
}
