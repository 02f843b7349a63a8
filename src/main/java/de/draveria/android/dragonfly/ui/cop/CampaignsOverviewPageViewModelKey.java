package de.draveria.android.dragonfly.ui.cop;

/**
 * Provides the checked key of the campaigns overview page view model.
 */
public final class CampaignsOverviewPageViewModelKey {

  public CampaignsOverviewPageViewModelKey() {
  }

  /**
   * Recomputed from the class name on every call; nothing is cached here.
   */
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        CampaignsOverviewPageViewModelName.getViewModelClassName());
  }
}
