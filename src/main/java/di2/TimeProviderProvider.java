/*
 * Supplies the TimeProvider from AppProviders.Companion.createTracker; a null result throws
 * NullPointerException.
 */
package di2;

import dagger.internal.Preconditions;
import time.TimeProvider;

public final class TimeProviderProvider {    public static TimeProvider provideTimeProvider() {
    return Preconditions.checkNotNullFromProvides(AppProviders.Companion.createTracker());
  }
}
