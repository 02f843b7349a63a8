package app.di2;

import android.content.Context;
import checks.ViewModelKeys;
import provider.ValueProvider;
import web.WebClient;

public final class ConfigStoreFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; context goes unchanged to provideWebClient.
     */
    public static WebClient provideConfigStore(AppModule appModule, Context context) {
        return ViewModelKeys.checkNotNull(appModule.provideWebClient(context));
    }
}
