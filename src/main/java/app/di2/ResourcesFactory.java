package app.di2;

import android.content.Context;
import android.content.res.Resources;
import checks.ViewModelKeys;
import provider.ValueProvider;

public final class ResourcesFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; context goes unchanged to provideResources.
     */
    public static Resources provideResources(AppModule appModule, Context context) {
        return ViewModelKeys.checkNotNull(appModule.provideResources(context));
    }
}
