package di2;

import injection.ValueProvider;
import provision.ProvisionChecks;
import url2.HostUrlResolver;
import urlcheck.ClubUrlChecker;

/**
 * Built by the network module from the given host URL resolver; the result is checked.
 */
public final class ClubUrlCheckerProvider implements ValueProvider<ClubUrlChecker> {    public static ClubUrlChecker provideClubUrlChecker(NetworkModule networkModule, HostUrlResolver hostUrlResolver) {
    return ProvisionChecks.checkProvided(networkModule.provideClubUrlChecker(hostUrlResolver));
  }
}
