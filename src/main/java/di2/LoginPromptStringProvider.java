package di2;

import app.sharing.LoginPromptState;
import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Depends on LoginPromptState, so that value must be resolved first.
 */
public final class LoginPromptStringProvider implements ValueProvider<String> {    public static String provideLoginPromptString(LoginPromptState loginPromptState) {
    return  ProvisionChecks.checkProvided(AppProviders.factory.provideLoginPromptString(loginPromptState));
  }
}
