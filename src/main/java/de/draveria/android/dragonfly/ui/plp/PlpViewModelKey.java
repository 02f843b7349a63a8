/*
 * Returns the PlpViewModel class name as a key, passed through Dagger's null check.
 */
package de.draveria.android.dragonfly.ui.plp;

import dagger.internal.Preconditions;

public final class PlpViewModelKey {

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(PlpViewModelClassName.getViewModelName());
  }
}
