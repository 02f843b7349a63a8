package app.deeplink3

import reactive.Single

/**
 * Supplies deeplink pattern lines and resolves URLs, each through a single-shot Single.
 */
interface DeeplinkRepository {
    fun getDeeplinks(): Single<List<String>>
    fun resolveDeeplink(url: String): Single<String>
}
