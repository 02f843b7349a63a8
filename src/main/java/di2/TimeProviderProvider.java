package di2;

import injection.ValueProvider;
import provision.ProvisionChecks;
import time.TimeProvider;

/**
 * Takes no inputs; every call asks the factory again.
 */
public final class TimeProviderProvider implements ValueProvider<TimeProvider> {    public static TimeProvider provideTimeProvider() {
    return ProvisionChecks.checkProvided(AppProviders.factory.provideTimeProvider());
  }
}
