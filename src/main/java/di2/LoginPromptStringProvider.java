/*
 * Derives a String from the LoginPromptState with AppProviders.Companion.getTimeMachineDate; a
 * null result throws NullPointerException.
 */
package di2;

import app.sharing.LoginPromptState;
import dagger.internal.Preconditions;

public final class LoginPromptStringProvider {    public static String provideLoginPromptString(LoginPromptState loginPromptState) {
    return  Preconditions.checkNotNullFromProvides(AppProviders.Companion.getTimeMachineDate(loginPromptState));
  }
}
