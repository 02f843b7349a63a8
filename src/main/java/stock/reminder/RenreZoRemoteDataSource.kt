/*
 * Calls the shop API for stock reminders. subscribe posts an email and SKU and turns the response
 * into a Message. On failure it converts an HTTP error body into a ValidationError where it can.
 * isSubscribed fetches the subscribed SKU list into a cache shared by all SKU queries and then
 * tests membership. A successful subscribe clears that cache, so the next lookup fetches again.
 */
package stock.reminder

import android.util.LruCache
import app.cache.ValueCache
import app.catalog.Message
import app.data.api.ApiClient
import app.data.api.ShopApi
import app.rx.mapSingleErrors
import app.renrezo.RenreZoRepository
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import com.callaria.android.data.entity.body.RenreZoSubscribeRequestBody
import com.callaria.android.data.entity.response.AddRenreZoResponse
import com.callaria.android.data.entity.response.RenreZoSubscriptionsResponse
import de.draveria.shared.data.entity.api.ApiErrorResponse
import de.draveria.shared.domain.base.exceptions.ValidationError
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

/**
 * Remote repository. Reminder lookups go through ValueCache under the key "getReminders"; a
 * subscribe clears it.
 */
class RenreZoRemoteDataSource(
    private val apiClient: ApiClient,
    cachedValueFactory: CachedValueFactory,
    private val gson: Gson,
    lruCache: LruCache<String, CachedValue<Any>>
) : ValueCache(cachedValueFactory, lruCache),
        RenreZoRepository {

    /**
     * The cache is cleared for any mapped response, even one whose success flag is false, because
     * AddReminderResponseMapper never emits an error.
     */
    override fun subscribe(sku: String, email: String): Single<Message> {
        return apiClient.getApi().subscribeRenreZo(
            RenreZoSubscribeRequestBody(email, sku)
        )
            .flatMap { AddReminderResponseMapper.map(it) }
            .doOnSuccess { clearCache() }
            // The first error message of an HTTP error body becomes a ValidationError.
            .onErrorResumeNext {
                Single.error(
                    try {
                        // A missing response, a missing body, a null parse result or an empty
                        // errors list falls through the elvis to the original HttpException.
                        if (it is HttpException) {
                            it.response()
                                ?.errorBody()
                                ?.let { errorBody ->
                                    val errorResponse = gson.fromJson(
                                        errorBody.string(),
                                        ApiErrorResponse::class.java
                                    )
                                    // Only the first entry of errors is kept.
                                    val validationError = errorResponse?.errors?.firstOrNull()
                                    validationError?.let(::ValidationError)
                                }
                                ?: it
                        } else {
                            it
                        }
                    } catch (e: Exception) {
                        // An exception thrown while reading or parsing the body is emitted in
                        // place of the original HttpException.
                        e
                    }
                )
            }
            .mapSingleErrors()
    }

    override fun isSubscribed(sku: String): Single<Boolean> {
        // The cached value is the whole SKU list, so queries for different SKUs share one request
        // until the cache is cleared.
        return cachedSingle(
            "getReminders",
            singleToCache = apiClient.getApi().getRenreZoSubscriptions()
                .flatMap { ReminderProductsMapper.toProducts(it) }
        )
            .map(SkuContainsMapper(sku)::invoke)
            .mapSingleErrors()
    }

    private object AddReminderResponseMapper {
        /**
         * Copies the success flag through, and a null data or message becomes empty text.
         */
        fun map(reminderResponse: AddRenreZoResponse): Single<Message> {
            return Single.just(
                Message(
                    reminderResponse.success,
                    reminderResponse.data?.message ?: ""
                )
            )
        }
    }

    /**
     * Implements the function type so that an instance can be passed straight to map.
     */
    private class SkuContainsMapper(private val sku: String) : (List<String>) -> Boolean {

        override fun invoke(skuList: List<String>): Boolean {
            return sku in skuList
        }
    }

    private object ReminderProductsMapper {

        /**
         * A false success flag and a null products list both fail with the same
         * IllegalArgumentException, which then goes through mapSingleErrors.
         */
        fun toProducts(response: RenreZoSubscriptionsResponse): Single<List<String>> {
            return if (response.success) {
                val products = response.data?.products

                if (products != null) {
                    Single.just(products)
                } else {
                    Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
                }
            } else {
                Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
            }
        }
    }
}
