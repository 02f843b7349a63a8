package app.banner

import de.draveria.domain.entities.campaign.XmasBanner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The banner calls of the Club API: dismissing a header bar banner and loading the Xmas banner.
 */
interface BannerRepository {
    fun dismissBanner(id: String): Completable

    fun getXmasBanner(slug: String): Single<XmasBanner>
}
