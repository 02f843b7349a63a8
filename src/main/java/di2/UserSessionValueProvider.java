/*
 * Supplies the String from identityModule.provideUserSessionValue for the session; a null result
 * throws NullPointerException.
 */
package di2;

import dagger.internal.Preconditions;
import user.session.UserSession;

public final class UserSessionValueProvider {    public static String provideUserSessionValue(IdentityModule identityModule, UserSession userSession) {
    return  Preconditions.checkNotNullFromProvides(identityModule.provideUserSessionValue(userSession));
  }
}
