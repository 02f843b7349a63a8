package di2;

import injection.ValueProvider;
import provision.ProvisionChecks;
import user.session.UserSession;

/**
 * Text derived from the session by the identity module; checked before return.
 */
public final class UserSessionTextProvider implements ValueProvider<String> {    public static String provideUserSessionText(IdentityModule identityModule, UserSession userSession) {
    return  ProvisionChecks.checkProvided(identityModule.provideUserSessionText(userSession));
  }
}
