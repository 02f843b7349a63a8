/*
 * Suspending contract that maps a URL to another, reporting failure through Result.
 */
package app.push

import java.net.URL

interface UrlResolver {

    suspend fun resolveUrl(url: URL): Result<URL>

}
