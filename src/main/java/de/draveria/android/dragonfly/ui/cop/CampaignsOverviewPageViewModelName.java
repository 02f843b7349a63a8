package de.draveria.android.dragonfly.ui.cop;

/**
 * Holds the class name of the campaigns overview page view model.
 */
public final class CampaignsOverviewPageViewModelName {

  /**
   * A constant literal, so renaming the view model class leaves it unchanged.
   */
  public static String getViewModelClassName() {
    return "de.draveria.android.dragonfly.ui.cop.CampaignsOverviewPageViewModel";
  }
}
