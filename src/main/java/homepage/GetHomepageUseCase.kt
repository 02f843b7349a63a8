package homepage

import de.draveria.android.dragonfly.domain.entities.home.Homepage
import kotlinx.coroutines.flow.StateFlow as h_2

class GetHomepageUseCase(private val homepageRepository: HomepageRepository) {
    /**
     * The repository's homepage stream as is; null until the first load.
     */
    fun execute(): h_2<Homepage?> = homepageRepository.observeHomepage()
}
