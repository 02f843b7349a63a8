/*
 * Fetches a country's Xmas banner, which may be null, and dismisses banners by id.
 */
package de.draveria.domain.repository

import de.draveria.domain.entities.campaign.XmasBanner

import io.reactivex.Completable
import io.reactivex.Single

interface BannerRepository {

    fun fetchXmasBanner(country: String): Single<XmasBanner?>
    fun dismissBanner(bannerId: String):Completable
}
