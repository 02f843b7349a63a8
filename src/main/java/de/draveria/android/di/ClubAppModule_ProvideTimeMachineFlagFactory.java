/*
 * Derives a String from a TimeMachine through ClubAppModule.getTimeMachineDate, so it depends on
 * whichever binding provides TimeMachine, such as the Context-based factory beside it.
 */
package de.draveria.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.TimeMachine;

import javax.inject.Provider;

public final class ClubAppModule_ProvideTimeMachineFlagFactory implements Factory<String> {
  private final Provider<TimeMachine> timeMachineProvider;

  public ClubAppModule_ProvideTimeMachineFlagFactory(Provider<TimeMachine> timeMachineProvider) {
    this.timeMachineProvider = timeMachineProvider;
  }

  @Override
  public String get() {
    // The TimeMachine is resolved first, so its own construction runs before the date lookup on
    // each call.
    return provideTimeMachineFlag(timeMachineProvider.get());
  }

  public static ClubAppModule_ProvideTimeMachineFlagFactory create(
      Provider<TimeMachine> timeMachineProvider) {
    return new ClubAppModule_ProvideTimeMachineFlagFactory(timeMachineProvider);
  }

  public static String provideTimeMachineFlag(TimeMachine timeMachine) {
    String machine = ClubAppModule.getTimeMachineDate(timeMachine);
    // getTimeMachineDate must not return null; if it does, checkNotNull throws a
    // NullPointerException.
    Preconditions.checkNotNull(machine, "Cannot return null from a non-@Nullable @Provides method");
    return machine;
  }
}
