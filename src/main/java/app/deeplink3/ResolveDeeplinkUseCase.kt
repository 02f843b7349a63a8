/*
 * Use case that takes a URL string and returns the repository's resolved String for it;
 * schedulersProvider goes unchanged to the SingleUseCase base as a named argument.
 */
package app.deeplink3

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class ResolveDeeplinkUseCase(
    private val deeplinkRepository: DeeplinkRepository,
    schedulersProvider: TransformerFactory
) : SingleUseCase<String, String>(
    schedulersProvider = schedulersProvider
) {
    override fun createUseCaseSingle(param: String): Single<String> =
        deeplinkRepository.resolveDeeplink(url = param)
}
