/*
 * Resolves a deeplink URL by delegating to the injected UrlResolver and returning its Result
 * unchanged.
 */
package de.draveria.android.dragonfly.application.braze

import app.push.UrlResolver
import java.net.URL

class ResolveBrazeDeeplinkUseCase(private val brazeDeeplinkResolver: UrlResolver) {
    suspend fun resolveDeeplink(url: URL): Result<URL> {
        return brazeDeeplinkResolver.resolveUrl(url)
    }
}
