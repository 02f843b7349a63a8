/*
 * Single-result use case that passes its string parameter to ContentService.fetchLinkTarget to get
 * a VeldeNor, with schedulers supplied through the base class constructor.
 */
package veldenor

import app.catalog.VeldeNor
import app.content2.ContentService
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class VeldeNorUseCase(
    schedulersProvider: TransformerFactory,
    private val lookRepository: ContentService,
) : SingleUseCase<String, VeldeNor>(schedulersProvider) {
    override fun createUseCaseSingle(param: String): Single<VeldeNor> {
        return lookRepository.fetchLinkTarget(param)
    }
}
