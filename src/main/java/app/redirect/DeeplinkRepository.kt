/*
 * Asynchronously supplies blacklisted URLs and resolves a link URL into another string.
 */
package app.redirect

import io.reactivex.rxjava3.core.Single

interface DeeplinkRepository {

    fun getBlacklistedUrls(): Single<List<String>>

    fun resolveDeeplink(url: String): Single<String>
}
