package homepage

import de.draveria.android.dragonfly.domain.entities.home.Homepage
import kotlinx.coroutines.flow.StateFlow

class GetHomepageUseCase(private val homepageRepository: HomepageRepository) {
    /**
     * The repository's homepage stream as is; null until the first load.
     */
    fun execute(): StateFlow<Homepage?> = homepageRepository.observeHomepage()
}
