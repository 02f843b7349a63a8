package di2;

import identity.IdentityStore;
import injection.ValueProvider;
import provision.ProvisionChecks;
import app.preferences3.AppSettings;
import app.preferences3.SharedUserPersistence;
import user.session.UserSession;

/**
 * Combines the identity store, the shared user persistence and the app settings through the
 * identity module; the result is checked before return.
 */
public final class UserSessionProvider implements ValueProvider<UserSession> {    public static UserSession provideUserSession(IdentityModule identityModule, IdentityStore identityStore, SharedUserPersistence sharedUserPersistence, AppSettings appSettings) {
    return  ProvisionChecks.checkProvided(identityModule.provideUserSession(identityStore,sharedUserPersistence,appSettings));
  }
}
