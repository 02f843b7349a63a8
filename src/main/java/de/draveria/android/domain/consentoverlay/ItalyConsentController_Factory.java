/*
 * Dagger Factory for ItalyConsentController that holds one provider for each constructor
 * dependency and builds a controller on request.
 */
package de.draveria.android.domain.consentoverlay;

import android.content.Context;

import dagger.internal.Factory;

import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class ItalyConsentController_Factory implements Factory<ItalyConsentController> {
  private final Provider<ConsentOverlayTimerManager> timerManagerProvider;
  private final Provider<RemoteConfigurationPersistence> remotePersistenceProvider;
  private final Provider<Context> contextProvider;

  public ItalyConsentController_Factory(Provider<ConsentOverlayTimerManager> timerManagerProvider,
      Provider<RemoteConfigurationPersistence> remotePersistenceProvider,
      Provider<Context> contextProvider) {  
    this.timerManagerProvider = timerManagerProvider;
    this.remotePersistenceProvider = remotePersistenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItalyConsentController get() {  
    // Each call pulls fresh values from all three providers and returns a new controller; the
    // argument order must match the constructor, which takes the timer manager, the remote
    // configuration and the context in that order.
    return new ItalyConsentController(timerManagerProvider.get(), remotePersistenceProvider.get(), contextProvider.get());
  }

  public static Factory<ItalyConsentController> create(Provider<ConsentOverlayTimerManager> timerManagerProvider, Provider<RemoteConfigurationPersistence> remotePersistenceProvider, Provider<Context> contextProvider) {  
    // Static entry point that only wraps the providers; nothing is resolved until get is called.
    return new ItalyConsentController_Factory(timerManagerProvider, remotePersistenceProvider, contextProvider);
  }
}
