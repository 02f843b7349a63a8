package de.draveria.android.dragonfly.infrastructure.di;

import webview.cookies.CookieManagerAccessor;
import okhttp3.CookieJar;

public final class ProvideSessionFactory implements Dj.a_2 {
    /**
     * Each call delegates to provideSession with the accessor; nothing is cached here.
     */
    public static CookieJar init(CookieManagerAccessor cookieManagerAccessor) {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideSession(cookieManagerAccessor));
    }
}
