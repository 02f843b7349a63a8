/*
 * Supplies PdpTransitionCache instances to the Dagger graph by calling
 * AppModule.provideThumbnailCache on every get call. The factory stores only the module and no
 * instance of its own.
 */
package de.draveria.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.presentation.utils.PdpTransitionCache;

public final class AppModule_ProvideThumbnailCacheFactory implements Factory<PdpTransitionCache> {
  private final AppModule module;

  public AppModule_ProvideThumbnailCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PdpTransitionCache get() {
    // checkNotNull throws with this message if the module method returns null, so callers of get
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideThumbnailCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdpTransitionCache> create(AppModule module) {
    return new AppModule_ProvideThumbnailCacheFactory(module);
  }

  /** Proxies {@link AppModule#provideThumbnailCache()}. */
  public static PdpTransitionCache proxyProvideThumbnailCache(AppModule instance) {
    return instance.provideThumbnailCache();
  }
}
