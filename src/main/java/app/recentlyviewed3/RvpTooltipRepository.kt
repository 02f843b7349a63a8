/*
 * A storage contract for the tooltip flag: a Completable write and a Single<Boolean> read.
 */
package app.recentlyviewed3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RvpTooltipRepository {
    fun markTooltipShown(): Completable

    fun isTooltipShown(): Single<Boolean>
}
