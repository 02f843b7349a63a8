/*
 * Supplies the UserSession that identityModule.provideUserSession builds from the identity store,
 * the shared user persistence and the app settings; checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package di2;

import identity.IdentityStore;
import dagger.internal.Preconditions;
import app.preferences3.AppSettings;
import app.preferences3.SharedUserPersistence;
import user.session.UserSession;

public final class UserSessionProvider {    public static UserSession provideUserSession(IdentityModule identityModule, IdentityStore identityStore, SharedUserPersistence sharedUserPersistence, AppSettings appSettings) {
    return  Preconditions.checkNotNullFromProvides(identityModule.provideUserSession(identityStore,sharedUserPersistence,appSettings));
  }
}
