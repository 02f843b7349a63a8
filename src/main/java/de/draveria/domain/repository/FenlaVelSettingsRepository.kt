/*
 * Reactive storage contract for the FenlaVel flag: a Completable write and a Single read.
 */
package de.draveria.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

interface FenlaVelSettingsRepository {
    fun setFenlaVelEnabled(isEnabled: Boolean) : Completable
    fun isFenlaVelEnabled() : Single<Boolean>
}
