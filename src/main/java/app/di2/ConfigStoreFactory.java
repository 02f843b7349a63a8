/*
 * Obtains a CredentialsClient by passing the context to AppModule.provideWebClient, and throws an
 * exception if that method returns null.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import com.google.android.gms.auth.api.credentials.CredentialsClient;

public final class ConfigStoreFactory {
    public static CredentialsClient provideConfigStore(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideWebClient(context));
    }
}
