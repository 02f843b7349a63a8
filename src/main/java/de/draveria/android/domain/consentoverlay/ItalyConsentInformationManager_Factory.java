/*
 * Dagger Factory that builds an ItalyConsentInformationManager from a provided Context.
 */
package de.draveria.android.domain.consentoverlay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItalyConsentInformationManager_Factory implements Factory<ItalyConsentInformationManager> {
  private final Provider<Context> contextProvider;

  public ItalyConsentInformationManager_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public ItalyConsentInformationManager get() {  
    // Returns a new manager on every call and reads the context provider each time; no instance is
    // cached here.
    return new ItalyConsentInformationManager(contextProvider.get());
  }

  public static Factory<ItalyConsentInformationManager> create(Provider<Context> contextProvider) {  
    return new ItalyConsentInformationManager_Factory(contextProvider);
  }
}
