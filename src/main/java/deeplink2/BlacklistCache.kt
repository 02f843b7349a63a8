/*
 * Keeps the last loaded blacklist in an AtomicReference, so reads return at once; before
 * loadBlacklist succeeds they return an empty list.
 */
package deeplink2

import app.redirect.BlacklistedUrlsRepository
import app.redirect.DeeplinkRepository
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.atomic.AtomicReference

class BlacklistCache(
    private val deeplinkRepository: DeeplinkRepository
) : BlacklistedUrlsRepository {

    private val blacklist = AtomicReference(emptyList<String>())

    override fun getBlacklistedUrls(): List<String> {
        return blacklist.get()
    }

    override fun loadBlacklist(): Completable {
        return deeplinkRepository.getBlacklistedUrls()
            .doOnSuccess { blacklistedUrls -> blacklist.set(blacklistedUrls) }
            .doOnError { blacklist.set(emptyList()) }
            .ignoreElement()
    }
}
