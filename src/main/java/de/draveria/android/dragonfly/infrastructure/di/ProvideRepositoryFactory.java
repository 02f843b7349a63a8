/*
 * Builds an OkHttpClient through provideRepositoryClient with only the AppInfoInterceptor as
 * input; if the provider returns null, NullPointerException is thrown instead.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import appinfo.AppInfoInterceptor;
import okhttp3.OkHttpClient;

public final class ProvideRepositoryFactory {
    /**
     * OkHttpClient without auth; ProvideCombinedRepositoryFactory returns the same type.
     */
    public static OkHttpClient init(AppInfoInterceptor appInfoInterceptor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideRepositoryClient(appInfoInterceptor));
    }
}
