/*
 * Turns a TimeMachine into a flag String: get() fetches the TimeMachine from its provider and
 * passes it to ClubAppModule.provideTimeMachineOffset. This binding therefore needs the
 * TimeMachine binding to be resolvable first.
 */
package de.draveria.android.di.modules;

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
    return proxyProvideTimeMachineFlag(timeMachineProvider.get());
  }

  public static ClubAppModule_ProvideTimeMachineFlagFactory create(
      Provider<TimeMachine> timeMachineProvider) {
    return new ClubAppModule_ProvideTimeMachineFlagFactory(timeMachineProvider);
  }

  /**
   * The flag is the String that provideTimeMachineOffset returns for the given TimeMachine.
   */
  public static String proxyProvideTimeMachineFlag(TimeMachine timeMachine) {
    String flag = ClubAppModule.provideTimeMachineOffset(timeMachine);
    Preconditions.e(flag);
    return flag;
  }
}
