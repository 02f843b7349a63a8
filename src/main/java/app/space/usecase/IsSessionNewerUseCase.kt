/*
 * Decides whether the current session began after the stored timestamp of a given app space by
 * zipping both Single lookups and comparing their values.
 */
package app.space.usecase

import app.core.mvi.TransformerFactory
import app.session.CounterSource
import app.space.AppSpaceRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.space.AppSpace
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class IsSessionNewerUseCase(
    schedulersProvider: TransformerFactory,
    private val sessionRepository: CounterSource,
    private val appSpaceRepository: AppSpaceRepository
) : SingleUseCase<AppSpace, Boolean>(schedulersProvider) {

    override fun createUseCaseSingle(appSpace: AppSpace): Single<Boolean> {
        return Single.zip(
            sessionRepository.getSessionStart(),
            appSpaceRepository.getAppSpaceTimestamp(appSpace),
            GreaterThan
        )
    }

    /**
     * The comparison is strict, so equal values give false, e.g. 1000 against 1000; if either
     * source fails, zip fails as well.
     */
    private object GreaterThan : BiFunction<Long, Long, Boolean> {
        override fun apply(t1: Long, t2: Long): Boolean {
            return t1 > t2
        }
    }
}
