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
}
