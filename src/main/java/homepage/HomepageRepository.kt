package homepage

import de.draveria.android.dragonfly.domain.entities.home.Homepage
import kotlinx.coroutines.flow.StateFlow as h_2

interface HomepageRepository {
    fun observeHomepage(): h_2<Homepage?>
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun refreshHomepage(forceReload: Boolean)
}
