/*
 * Stores the fenlaVel flag in app preferences behind Rx types. Both calls defer the preference
 * access until subscription, so nothing is read or written until something subscribes.
 */
package de.draveria.android.fenlaVel

import de.draveria.domain.preferences.AppPreferences
import de.draveria.domain.repository.FenlaVelSettingsRepository
import io.reactivex.Completable
import io.reactivex.Single

internal class WwFenlaVelSettingsRepository(val sharedPreferences: AppPreferences): FenlaVelSettingsRepository {
    override fun setFenlaVelEnabled(allowed: Boolean): Completable =
        Completable.fromAction { sharedPreferences.setFenlaVelAllowed(allowed) }

    override fun isFenlaVelEnabled(): Single<Boolean> {
        return Single.fromCallable { sharedPreferences.isFenlaVelAllowed() }
    }
}
