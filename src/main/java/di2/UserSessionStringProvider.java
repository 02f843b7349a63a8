/*
 * Supplies the String from identityModule.provideUserSessionString for the session; a null result
 * throws NullPointerException.
 */
package di2;

import dagger.internal.Preconditions;
import user.session.UserSession;

public final class UserSessionStringProvider {    public static String provideUserSessionString(IdentityModule identityModule, UserSession userSession) {
    return  Preconditions.checkNotNullFromProvides(identityModule.provideUserSessionString(userSession));
  }
}
