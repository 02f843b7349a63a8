/*
 * Supplies the String from identityModule.provideUserSessionText for the session; a null result
 * throws NullPointerException.
 */
package di2;

import dagger.internal.Preconditions;
import user.session.UserSession;

public final class UserSessionTextProvider {    public static String provideUserSessionText(IdentityModule identityModule, UserSession userSession) {
    return  Preconditions.checkNotNullFromProvides(identityModule.provideUserSessionText(userSession));
  }
}
