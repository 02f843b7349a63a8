/*
 * Decides trial eligibility by zipping the session start value, the first launch time and the
 * launch count into a Triple, then evaluating one boolean rule in flatMap. TripleFactory exists
 * only so that zip can build that tuple for destructuring.
 */
package app.space.usecase

import app.core.mvi.TransformerFactory
import app.core.mvi.singleOf
import app.session.CounterSource
import app.space.AppSpaceRepository
import time.TimeProvider
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import java.util.concurrent.TimeUnit

class TrialEligibilityUseCase(
    schedulersProvider: TransformerFactory,
    private val sessionRepository: CounterSource,
    private val appSpaceRepository: AppSpaceRepository,
    private val timeProvider: TimeProvider
) : NoParamSingleUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Boolean> {
        return Single.zip(
            sessionRepository.getSessionStart(),
            appSpaceRepository.getFirstLaunchTime(),
            appSpaceRepository.getLaunchCount(),
            TripleFactory
        ).flatMap { (sessionStart, firstLaunch, launchCount) ->
            (sessionStart == 2L && launchCount == 0
                        || sessionStart > 2L
                        /* Checks launchCount and firstLaunchTimestamp */
                        && launchCount < 2
                        && timeProvider.now() - firstLaunch >= TimeUnit.DAYS.toMillis(14)
            ).singleOf()
        }
    }

    companion object {

        private object TripleFactory : Function3<Long, Long, Int, Triple<Long, Long, Int>> {
            override fun apply(
                sessionStart: Long,
                firstLaunch: Long,
                launchCount: Int
            ): Triple<Long, Long, Int> = Triple(sessionStart, firstLaunch, launchCount)
        }
    }
}
