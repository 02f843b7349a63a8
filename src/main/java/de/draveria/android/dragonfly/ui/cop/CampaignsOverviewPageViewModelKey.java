package de.draveria.android.dragonfly.ui.cop;

/**
 * Provides the checked key of the campaigns overview page view model.
 */
public final class CampaignsOverviewPageViewModelKey implements Dj.a_2 {

  public CampaignsOverviewPageViewModelKey() {
  }

  /**
   * Recomputed from the class name on every call; nothing is cached here.
   */
  public static String get() {
    return lc.d_2.e(
        CampaignsOverviewPageViewModelName.getViewModelClassName());
  }
}
