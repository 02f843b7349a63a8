package app.space

import app.preferences3.AppSettings
import de.draveria.shared.domain.space.AppSpace
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The space (club or shop) the user last visited, kept in the app settings.
 */
class AppSpaceRepository(private val sharedAppsDataPersistence: AppSettings) {

    fun getAppSpace(): Single<AppSpace> = Single.fromCallable { sharedAppsDataPersistence.lastVisitedSpace }

    fun setAppSpace(appSpace: AppSpace): Completable = Completable.fromAction {
        sharedAppsDataPersistence.lastVisitedSpace = appSpace
    }

    /** The session count stored when the user last switched to the given space. */
    fun getAppSpaceTimestamp(appSpace: AppSpace): Single<Long> = Single.fromCallable {
        if (appSpace == AppSpace.CLUB) sharedAppsDataPersistence.lastSessionCountWhenSwitchedToClub
        else sharedAppsDataPersistence.lastSessionCountWhenSwitchedToShop
    }

    fun updateAppSpace(appSpace: AppSpace, timestamp: Long): Completable = Completable.fromAction {
        if (appSpace == AppSpace.CLUB) sharedAppsDataPersistence.lastSessionCountWhenSwitchedToClub = timestamp
        else sharedAppsDataPersistence.lastSessionCountWhenSwitchedToShop = timestamp
    }

    /** When the space switcher tooltip was last shown. */
    fun getFirstLaunchTime(): Single<Long> = Single.fromCallable { sharedAppsDataPersistence.spaceSwitcherTooltipDisplayTimestamp }

    /** How often the space switcher tooltip has been shown. */
    fun getLaunchCount(): Single<Int> = Single.fromCallable { sharedAppsDataPersistence.spaceSwitcherTooltipDisplayCount }

    /** Records one showing of the space switcher tooltip: its count and time. */
    fun clearAppSpace(): Completable = Completable.fromAction {
        sharedAppsDataPersistence.spaceSwitcherTooltipDisplayCount = sharedAppsDataPersistence.spaceSwitcherTooltipDisplayCount + 1
        sharedAppsDataPersistence.spaceSwitcherTooltipDisplayTimestamp = System.currentTimeMillis()
    }
}
