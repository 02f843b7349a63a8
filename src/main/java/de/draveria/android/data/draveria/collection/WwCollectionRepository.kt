package de.draveria.android.data.draveria.collection

import de.draveria.android.data.retrofit.ApiClient
import de.draveria.domain.draveria.collection.DraveriaCollectionRepository
import de.draveria.domain.entities.draveria.now.CallaRiaContent
import io.reactivex.Single

/**
 * The collection switch screen's content from the Club API (shopmob/switchscreen/westwingcollection).
 */
class WwCollectionRepository(
    private val apiClient: ApiClient
) : DraveriaCollectionRepository {

    override fun fetchCollection(): Single<CallaRiaContent> =
        apiClient.apiInterface.getDraveriaCollection().map { response ->
            // Content without a shop link maps to null, which is an error like a failed response.
            response?.metadata?.map() ?: throw IllegalStateException(response?.getErrorMessage())
        }
}
