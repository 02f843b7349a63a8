/*
 * Exposes the current homepage as observable state and reloads it on demand.
 */
package homepage

import de.draveria.android.dragonfly.domain.entities.home.Homepage
import kotlinx.coroutines.flow.StateFlow

interface HomepageRepository {
    fun observeHomepage(): StateFlow<Homepage?>
    suspend fun refreshHomepage(forceReload: Boolean)
}
