/*
 * Provides ClubAppModule.isStage as a boxed Boolean. It needs no inputs, so create() always
 * returns the single holder instance, which is created lazily.
 */
package de.draveria.android.di;

import dagger.internal.Factory;

public final class ClubAppModule_ProvideIsStageInfoFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The value is recomputed through isStage on each call.
    return provideIsStageInfo();
  }

  public static ClubAppModule_ProvideIsStageInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideIsStageInfo() {
    return ClubAppModule.isStage();
  }

  private static final class InstanceHolder {
    private static final ClubAppModule_ProvideIsStageInfoFactory INSTANCE = new ClubAppModule_ProvideIsStageInfoFactory();
  }
}
