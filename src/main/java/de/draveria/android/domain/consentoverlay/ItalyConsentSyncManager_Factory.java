/*
 * Dagger Factory that creates an ItalyConsentSyncManager from a provided Context.
 */
package de.draveria.android.domain.consentoverlay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItalyConsentSyncManager_Factory implements Factory<ItalyConsentSyncManager> {
  private final Provider<Context> contextProvider;

  public ItalyConsentSyncManager_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public ItalyConsentSyncManager get() {  
    // Builds a fresh manager on every call; sharing instances is left to whoever holds this
    // factory.
    return new ItalyConsentSyncManager(contextProvider.get());
  }

  public static Factory<ItalyConsentSyncManager> create(Provider<Context> contextProvider) {  
    return new ItalyConsentSyncManager_Factory(contextProvider);
  }
}
