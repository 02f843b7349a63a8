/*
 * Hands out CurrentCampaignsReducer objects through one shared, dependency-free factory.
 */
package de.draveria.domain.campaign.cop;

import dagger.internal.Factory;

public final class CurrentCampaignsReducer_Factory implements Factory<CurrentCampaignsReducer> {
  @Override
  public CurrentCampaignsReducer get() {
    return newInstance();
  }

  public static CurrentCampaignsReducer_Factory create() {
    // Always returns the same factory object, taken from the holder class that the JVM initializes
    // on first use; get still builds a new reducer on each call.
    return InstanceHolder.INSTANCE;
  }

  public static CurrentCampaignsReducer newInstance() {
    return new CurrentCampaignsReducer();
  }

  private static final class InstanceHolder {
    private static final CurrentCampaignsReducer_Factory INSTANCE = new CurrentCampaignsReducer_Factory();
  }
}
