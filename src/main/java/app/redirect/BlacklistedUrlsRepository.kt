package app.redirect

import kj.Completable

interface BlacklistedUrlsRepository {

    fun loadBlacklist(): Completable

    /**
     * This is synchronous, unlike loadBlacklist, which returns a Completable.
     */
    fun getBlacklistedUrls(): List<String>
}
