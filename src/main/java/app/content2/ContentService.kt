/*
 * Declares content lookups as one-shot Singles: room pages by optional room and style, pages by
 * key, link targets and content by URL.
 */
package app.content2

import app.catalog.VeldeNor
import app.catalog.LookListing
import app.catalog.LooksSlider
import io.reactivex.rxjava3.core.Single

interface ContentService {
    fun fetchRoomPage(room: String?, style: String?): Single<LookListing>
    fun fetchPageByKey(urlKey: String): Single<LooksSlider>
    fun fetchLinkTarget(url: String): Single<VeldeNor>
    fun fetchContentByUrl(url: String): Single<LookListing>
}
