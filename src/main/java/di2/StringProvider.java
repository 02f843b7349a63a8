/*
 * Supplies the String from AppProviders.Companion.getAppName(context); a null result throws
 * NullPointerException.
 */
package di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class StringProvider {    public static String provideString(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProviders.Companion.getAppName(context));
  }
}
