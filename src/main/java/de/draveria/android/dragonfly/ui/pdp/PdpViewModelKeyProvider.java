package de.draveria.android.dragonfly.ui.pdp;

import Dj.a_2;

import lc.d_2;

/**
 * Provides the view model's key, passed through lc.d_2.
 */
public final class PdpViewModelKeyProvider implements a_2 {

  /**
   * The key is d_2.e applied to that literal, so both must stay in step.
   */
  public static String viewModelKey() {
    return d_2.e(PdpViewModelKey.viewModelClassName());
  }
}
