/*
 * Abstracts fetching badge data, delivered once through an RxJava Single.
 */
package badge

import app.catalog.BadgesData
import io.reactivex.rxjava3.core.Single

interface BadgeRepository {
    fun observeBadges(): Single<BadgesData>
}
