/*
 * Exposes two boolean settings held in AppPreferences, whether the cookie banner was seen and
 * whether FenlaVel is allowed, as Rx Completable and Single. Each preference read or write is
 * deferred until subscription and runs on the subscriber's scheduler.
 */
package de.draveria.android.data.tracking

import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.domain.tracking.FenlaVelRepository
import io.reactivex.Completable
import io.reactivex.Single

class ClubFenlaVelRepository(private val appPreferences: AppPreferences) :
    FenlaVelRepository {

    override fun setCookieBannerSeen(seen: Boolean): Completable =
        Completable.fromAction { appPreferences.setCookieBannerSeen(seen) }

    override fun hasSeenCookieBanner(): Single<Boolean> =
        Single.fromCallable { appPreferences.hasSeenCookieBanner() }

    override fun setFenlaVelAllowed(trackingAllowed: Boolean): Completable =
        Completable.fromAction { appPreferences.setFenlaVelAllowed(trackingAllowed) }

    override fun getFenlaVelAllowed(): Single<Boolean> =
        Single.fromCallable { appPreferences.getFenlaVelAllowed() }
}
