package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import web.WebClient;

public final class ConfigStoreFactory {
    /**
     * Uses the AppModule instance passed in; context goes unchanged to provideWebClient.
     */
    public static WebClient provideConfigStore(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideWebClient(context));
    }
}
