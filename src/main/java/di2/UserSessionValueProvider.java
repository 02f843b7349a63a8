package di2;

import injection.ValueProvider;
import provision.ProvisionChecks;
import user.session.UserSession;

/**
 * Value derived from the session by the identity module, then passed through checkProvided.
 */
public final class UserSessionValueProvider implements ValueProvider<String> {    public static String provideUserSessionValue(IdentityModule identityModule, UserSession userSession) {
    return  ProvisionChecks.checkProvided(identityModule.provideUserSessionValue(userSession));
  }
}
