package de.draveria.android.dragonfly.infrastructure.di;

import webview.cookies.CookieManagerAccessor;

public final class ProvideSessionFactory {
    /**
     * Each call delegates to provideSession with the accessor; nothing is cached here.
     */
    public static Al.h_2 init(CookieManagerAccessor cookieManagerAccessor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideSession(cookieManagerAccessor));
    }
}
