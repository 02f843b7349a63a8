package di2;

import app.sharing.LoginPromptState;
import injection.ValueProvider;
import provision.ProvisionChecks;
import user.session.UserSession;

/**
 * Derived from the given user session on every call; the result is checked before return.
 */
public final class LoginPromptStateProvider implements ValueProvider<LoginPromptState> {    public static LoginPromptState provideLoginPromptState(UserSession userSession) {
    return ProvisionChecks.checkProvided(AppProviders.factory.provideLoginPromptState(userSession));
  }
}
