/*
 * Builds the LoginPromptState with AppProviders.Companion.createTimeMachine from the user session;
 * a null result throws NullPointerException.
 */
package di2;

import app.sharing.LoginPromptState;
import dagger.internal.Preconditions;
import user.session.UserSession;

public final class LoginPromptStateProvider {    public static LoginPromptState provideLoginPromptState(UserSession userSession) {
    return Preconditions.checkNotNullFromProvides(AppProviders.Companion.createTimeMachine(userSession));
  }
}
