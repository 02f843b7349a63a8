/*
 * Supplies CampaignDetailsReducer objects, which need no dependencies, through one shared factory
 * instance.
 */
package de.draveria.domain.campaign;

import dagger.internal.Factory;

public final class CampaignDetailsReducer_Factory implements Factory<CampaignDetailsReducer> {
  @Override
  public CampaignDetailsReducer get() {
    return newInstance();
  }

  public static CampaignDetailsReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CampaignDetailsReducer newInstance() {
    return new CampaignDetailsReducer();
  }

  /**
   * The JVM initializes this holder class on first access to INSTANCE, so the shared factory is
   * created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CampaignDetailsReducer_Factory INSTANCE = new CampaignDetailsReducer_Factory();
  }
}
