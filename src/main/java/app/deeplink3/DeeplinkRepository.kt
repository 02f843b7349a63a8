/*
 * Source of the deeplink list and of URL resolution, both delivered as RxJava Singles.
 */
package app.deeplink3

import io.reactivex.rxjava3.core.Single

interface DeeplinkRepository {
    fun getDeeplinks(): Single<List<String>>
    fun resolveDeeplink(url: String): Single<String>
}
