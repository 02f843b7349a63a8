/*
 * Resolves a deeplink URL to its redirect URL through the repository. The schedulers provider goes
 * only to the SingleUseCase base.
 */
package de.draveria.domain.deeplink

import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase
import io.reactivex.Single

class GetRedirectUrlUseCase(
    private val deeplinkRepository: DeeplinkRepository,
    schedulersProvider: SchedulersProvider
) : SingleUseCase<String, String>(schedulersProvider) {

    /**
     * The parameter is the deeplink URL, passed through unchanged; the repository's Single,
     * including any error, is returned as is.
     */
    override fun createUseCaseSingle(param: String): Single<String> {
        return deeplinkRepository.getRedirectUrl(param)
    }

}
