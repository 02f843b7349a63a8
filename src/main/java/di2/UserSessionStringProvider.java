package di2;

import injection.ValueProvider;
import provision.ProvisionChecks;
import user.session.UserSession;

/**
 * One of three String values derived from the same session, each with its own provider.
 */
public final class UserSessionStringProvider implements ValueProvider<String> {    public static String provideUserSessionString(IdentityModule identityModule, UserSession userSession) {
    return  ProvisionChecks.checkProvided(identityModule.provideUserSessionString(userSession));
  }
}
