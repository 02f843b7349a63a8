/*
 * Derives the CookieJar from a WebViewProvider through provideCookieJar and throws
 * NullPointerException rather than return a null jar.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import webview.WebViewProvider;
import okhttp3.CookieJar;

public final class ProvideSessionFactory {
    public static CookieJar init(WebViewProvider webViewProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideCookieJar(webViewProvider));
    }
}
