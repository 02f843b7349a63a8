/*
 * Single-result use case that passes its string key to ContentService.fetchPageByKey to get a
 * LooksSlider, with the scheduler provider handed to the base class.
 */
package veldenor

import app.catalog.LooksSlider
import app.content2.ContentService
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase

class LooksSliderUseCase(
    schedulersProvider: TransformerFactory,
    private val lookRepository: ContentService,
): SingleUseCase<String, LooksSlider>(schedulersProvider) {
    override fun createUseCaseSingle(param: String) = lookRepository.fetchPageByKey(param)
}
