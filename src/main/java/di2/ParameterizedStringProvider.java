/*
 * Supplies the String that AppProviders.Companion.getSharedAppsId computes from the context and
 * AppSettings; a null result throws NullPointerException.
 */
package di2;

import android.content.Context;

import dagger.internal.Preconditions;
import app.preferences3.AppSettings;

public final class ParameterizedStringProvider {    public static String provideParameterizedString(Context context, AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(AppProviders.Companion.getSharedAppsId(context,appSettings));
  }
}
