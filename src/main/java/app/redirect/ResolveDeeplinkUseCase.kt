/*
 * Passes a URL straight to DeeplinkRepository.resolveDeeplink and returns its single result; the
 * TransformerFactory is only handed on to the SingleUseCase base.
 */
package app.redirect

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class ResolveDeeplinkUseCase(
    schedulersProvider: TransformerFactory,
    private val deeplinkRepository: DeeplinkRepository
) : SingleUseCase<String, String>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<String> =
        deeplinkRepository.resolveDeeplink(param)
}
