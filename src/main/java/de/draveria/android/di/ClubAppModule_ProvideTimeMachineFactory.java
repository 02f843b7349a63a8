/*
 * Supplies a TimeMachine by passing the graph's Context to ClubAppModule.getTimeMachine and
 * null-checks it before returning. A TimeMachine of this type is the input that the flag factory
 * in this package turns into a String.
 */
package de.draveria.android.di;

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
    // The Context is pulled and getTimeMachine is invoked on every call, because this factory
    // holds no instance.
    return provideTimeMachine(contextProvider.get());
  }

  public static ClubAppModule_ProvideTimeMachineFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideTimeMachineFactory(contextProvider);
  }

  public static TimeMachine provideTimeMachine(Context context) {
    TimeMachine machine = ClubAppModule.getTimeMachine(context);
    Preconditions.checkNotNull(machine, "Cannot return null from a non-@Nullable @Provides method");
    return machine;
  }
}
