/*
 * Parameterless use case whose Single is just the repository's deeplink list; schedulersProvider
 * is passed unchanged to the NoParamSingleUseCase base.
 */
package app.deeplink3

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

internal class GetDeeplinksUseCase(
    private val deeplinkRepository: DeeplinkRepository,
    schedulersProvider: TransformerFactory
) : NoParamSingleUseCase<List<String>>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<List<String>> {
        return deeplinkRepository.getDeeplinks()
    }

}
