/*
 * Returns networkModule.provideCheckerAdapter(hostUrlResolver) as the ClubUrlChecker; a null
 * result throws NullPointerException through checkNotNullFromProvides.
 */
package di2;

import dagger.internal.Preconditions;
import url2.HostUrlResolver;
import app.links.ClubUrlChecker;

public final class ClubUrlCheckerProvider {    public static ClubUrlChecker provideClubUrlChecker(NetworkModule networkModule, HostUrlResolver hostUrlResolver) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideCheckerAdapter(hostUrlResolver));
  }
}
