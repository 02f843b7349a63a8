/*
 * Dagger factory that produces a new DeepLinkHandler on each get() call, wiring in a Context and a
 * ClubAbTestingManager taken from its two providers.
 */
package de.draveria.android.domain.deeplinking;

import android.content.Context;

import dagger.internal.Factory;

import de.draveria.domain.toggle.ClubAbTestingManager;

import javax.inject.Provider;

public final class DeepLinkHandler_Factory implements Factory<DeepLinkHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ClubAbTestingManager> clubAbTestingManagerProvider;

  public DeepLinkHandler_Factory(Provider<Context> contextProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider) {
    this.contextProvider = contextProvider;
    this.clubAbTestingManagerProvider = clubAbTestingManagerProvider;
  }

  @Override
  public DeepLinkHandler get() {
    // Providers are resolved at each call rather than at construction, so the factory itself holds
    // no handler instance.
    return newInstance(contextProvider.get(), clubAbTestingManagerProvider.get());
  }

  public static DeepLinkHandler_Factory create(Provider<Context> contextProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider) {
    return new DeepLinkHandler_Factory(contextProvider, clubAbTestingManagerProvider);
  }

  /**
   * Static construction path shared by get(); callers that already hold resolved dependencies can
   * use it without providers.
   */
  public static DeepLinkHandler newInstance(Context context,
      ClubAbTestingManager clubAbTestingManager) {
    return new DeepLinkHandler(context, clubAbTestingManager);
  }
}
