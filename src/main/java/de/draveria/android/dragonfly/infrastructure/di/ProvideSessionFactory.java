package de.draveria.android.dragonfly.infrastructure.di;

import webview.cookies.CookieManagerAccessor;
import okhttp3.CookieJar;

public final class ProvideSessionFactory {
    /**
     * Each call delegates to provideSession with the accessor; nothing is cached here.
     */
    public static CookieJar init(CookieManagerAccessor cookieManagerAccessor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideSession(cookieManagerAccessor));
    }
}
