/*
 * Declares the asynchronous source of blacklisted URLs and deeplink redirect targets.
 */
package de.draveria.domain.deeplink

import io.reactivex.Single

interface DeeplinkRepository {

    fun getBlacklistedUrls(): Single<List<String>>

    fun getRedirectUrl(deeplinkUrl: String): Single<String>
}
