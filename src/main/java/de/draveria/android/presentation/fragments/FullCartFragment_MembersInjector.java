/*
 * Dagger members injector for FullCartFragment: injectMembers takes a PdpTransitionCache from the
 * provider on each call and assigns it to the fragment's mPdpTransitionCache field.
 */
package de.draveria.android.presentation.fragments;

import dagger.MembersInjector;

import de.draveria.android.presentation.utils.PdpTransitionCache;

import javax.inject.Provider;

public final class FullCartFragment_MembersInjector implements MembersInjector<FullCartFragment> {
  private final Provider<PdpTransitionCache> mPdpTransitionCacheProvider;

  public FullCartFragment_MembersInjector(
      Provider<PdpTransitionCache> mPdpTransitionCacheProvider) {
    this.mPdpTransitionCacheProvider = mPdpTransitionCacheProvider;
  }

  public static MembersInjector<FullCartFragment> create(
      Provider<PdpTransitionCache> mPdpTransitionCacheProvider) {
    return new FullCartFragment_MembersInjector(mPdpTransitionCacheProvider);
  }

  @Override
  public void injectMembers(FullCartFragment instance) {
    // Each injection calls get once; whether fragments share one cache depends on the provider's
    // scope.
    injectMPdpTransitionCache(instance, mPdpTransitionCacheProvider.get());
  }

  /**
   * Writes the field directly, so mPdpTransitionCache must stay visible within this package and
   * not be private.
   */
  public static void injectMPdpTransitionCache(FullCartFragment instance,
      PdpTransitionCache mPdpTransitionCache) {
    instance.mPdpTransitionCache = mPdpTransitionCache;
  }
}
