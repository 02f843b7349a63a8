/*
 * Loads a URL blacklist asynchronously, then returns its entries synchronously as strings.
 */
package app.redirect

import io.reactivex.rxjava3.core.Completable

interface BlacklistedUrlsRepository {

    fun loadBlacklist(): Completable

    fun getBlacklistedUrls(): List<String>
}
