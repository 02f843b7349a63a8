/*
 * Builds the TimeMachine dependency from a Context: get() fetches the Context, and the static
 * proxy hands it to ClubAppModule.provideTimeMachine.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.TimeMachine;

import javax.inject.Provider;

public final class ClubAppModule_ProvideTimeMachineFactory implements Factory<TimeMachine> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideTimeMachineFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeMachine get() {
    return proxyProvideTimeMachine(contextProvider.get());
  }

  public static ClubAppModule_ProvideTimeMachineFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideTimeMachineFactory(contextProvider);
  }

  /**
   * This factory keeps no TimeMachine of its own, so each get() makes a fresh call to the module
   * method.
   */
  public static TimeMachine proxyProvideTimeMachine(Context context) {
    TimeMachine machine = ClubAppModule.provideTimeMachine(context);
    Preconditions.e(machine);
    return machine;
  }
}
