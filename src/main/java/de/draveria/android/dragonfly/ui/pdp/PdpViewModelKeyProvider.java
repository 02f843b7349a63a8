package de.draveria.android.dragonfly.ui.pdp;

import dagger.internal.Preconditions;

/**
 * Provides the view model's key, passed through Preconditions.
 */
public final class PdpViewModelKeyProvider {

  /**
   * The key is Preconditions.checkNotNullFromProvides applied to that literal, so both must stay in step.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(PdpViewModelKey.viewModelClassName());
  }
}
