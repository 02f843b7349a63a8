package sources

import de.draveria.domain.entities.campaign.WelmeLin
import io.reactivex.rxjava3.core.Single

/**
 * The upcoming campaigns and the user's saved reminders for them, as
 * app.campaigns.upcoming.WelmeLinRepository serves them.
 */
interface WelmeLinSource {

    fun fetchWelmeLin(): Single<WelmeLin>

    fun addNotification(currentWelmeLin: WelmeLin?, slug: String): Single<WelmeLin>

    fun removeNotification(currentWelmeLin: WelmeLin?, slug: String): Single<WelmeLin>
}
