/*
 * Keeps the user's wishlist in a DiffHistory cache, loads it through ProductApi and applies add
 * and remove optimistically. getWishlist resets the cache from the server body. addToWishlist and
 * removeFromWishlist first record a local diff and publish it, then call the API and either pass
 * the returned body to markApplied or clear the cache on failure. Every public path ends in
 * recalculateItemCount, which projects the cache into wishlistState and itemCountState, so
 * observers only ever see values derived from the cache. Errors come back as Result failures with
 * domain exception types; the one exception is coroutine cancellation in getWishlist, which is
 * rethrown.
 */
package de.draveria.android.dragonfly.infrastructure.wishlist

import shop.network.api.ProductApi
import de.draveria.android.dragonfly.domain.DiffHistory
import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.components.OmnibusDirective
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem
import de.draveria.android.dragonfly.domain.entities.product.Price
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist
import de.draveria.android.dragonfly.domain.entities.wishlist.WishlistManipulationBody
import de.draveria.android.dragonfly.domain.error.ErrorResponse
import de.draveria.android.dragonfly.domain.error.NetworkException
import de.draveria.android.dragonfly.domain.error.RemoteServiceHttpException
import de.draveria.android.dragonfly.domain.error.UnexpectedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import repository.WishlistRepository
import retrofit2.HttpException
import java.io.IOException

class WishlistRepositoryImpl(
    private val apiInterface: ProductApi
) : WishlistRepository {

    /**
     * A var because reset swaps in a whole new empty history instead of mutating this one.
     */
    private var wishlistCache = DiffHistory<Wishlist>(Wishlist(emptyList()))
    /**
     * Written only by recalculateItemCount; getWishlistState hands out this same MutableStateFlow.
     */
    private val wishlistState = MutableStateFlow(Wishlist(emptyList()))
    /**
     * Counts only ProductWishlistItem components, so OmnibusDirective entries never raise the
     * number.
     */
    private val itemCountState = MutableStateFlow(0)

    override suspend fun getWishlist(): Result<Unit> {
        val result =
                try {
                    val response = apiInterface.getWishlist()
                    if (response.isSuccessful) {
                        // A successful status with a null body becomes a failure built from the
                        // HTTP code and status message, and the cache is left as it was.
                        response.body()?.let {
                            wishlistCache.reset(it)
                            Result.success(Unit)
                        }
                                ?: Result.failure(
                                        RemoteServiceHttpException(response.code(), response.message())
                                )
                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            Result.failure(
                                    RemoteServiceHttpException(
                                            response.code(),
                                            errorBody.parseError()
                                    )
                            )
                        } else {
                            // Thrown inside the try, so the generic Exception branch below catches
                            // it and returns it as a failure.
                            throw UnexpectedException()
                        }
                    }
                } catch (e: HttpException) {
                    Result.failure(RemoteServiceHttpException(e.code(), e.message()))
                } catch (e: IOException) {
                    Result.failure(NetworkException())
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the calling coroutine is not wrapped as a failed
                    // Result; it has to be caught before the generic Exception branch.
                    throw e
                } catch (e: Exception) {
                    Result.failure(e)
                }

        // Runs after both success and failure, so the flows always match the cache after a load.
        recalculateItemCount()
        return result
    }

    override fun reset() {
        // Publishes an empty list and a count of 0 through the recalculation below.
        wishlistCache = DiffHistory(Wishlist(emptyList()))
        recalculateItemCount()
    }

    override suspend fun removeFromWishlist(variantId: String): Result<Unit> {
        val wishlistManipulationBody = WishlistManipulationBody(variantId)

        // The optimistic filter keeps product items with a different variantId and keeps omnibus
        // directives, dropping every other component type. For example, [item A, item B,
        // directive] minus B gives [item A, directive], and the count goes from 2 to 1.
        val diffId = wishlistCache.addDiff { list ->
            Wishlist(
                    components = list.components.filter { component ->
                        (component is ProductWishlistItem && component.variantId != variantId) ||
                                component is OmnibusDirective
                    }
            )
        }
        // Publishes the removal before the network call, so observers update without waiting for
        // the response.
        recalculateItemCount()

        val result = try {
            val response = apiInterface.removeFromWishlist(wishlistManipulationBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    // The server's wishlist is passed to the cache together with the id of the
                    // diff it answers.
                    wishlistCache.markApplied(diffId, it)
                    Result.success(Unit)
                } ?: Result.failure(
                        RemoteServiceHttpException(response.code(), response.message())
                )
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    Result.failure(
                            RemoteServiceHttpException(response.code(), errorBody.parseError())
                    )
                } else {
                    throw UnexpectedException()
                }
            }
        } catch (exception: HttpException) {
            Result.failure(RemoteServiceHttpException(exception.code(), exception.message()))
        } catch (exception: IOException) {
            Result.failure(NetworkException())
        } catch (exception: Exception) {
            Result.failure(exception)
        }

        if (result.isFailure) {
            // Any failure, including a missing body or an error status, triggers clear; the
            // recalculation below then publishes whatever the cache yields afterwards.
            wishlistCache.clear()
        }
        recalculateItemCount()
        return result
    }

    override suspend fun addToWishlist(variantId: String): Result<Unit> {
        val wishlistManipulationBody = WishlistManipulationBody(variantId)

        // Prepends a placeholder item built from variantId, empty strings and the example no-data
        // image and price, so the count rises at once (for example from 2 to 3) until the server
        // body arrives.
        val diffId = wishlistCache.addDiff { list ->
            Wishlist(
                    components = listOf(
                            ProductWishlistItem(
                                    variantId,
                                    "",
                                    variantId,
                                    AppImage(Image.exampleNoData),
                                    null,
                                    Price.exampleNoData,
                                    null,
                                    null,
                                    "",
                                    true,
                                    null,
                                    null,
                                    Events(emptyList()),
                                    ""
                            ),
                    ) + list.components
            )
        }
        recalculateItemCount()

        val result = try {
            val response = apiInterface.addToWishlist(wishlistManipulationBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    // Same hand-off as in removal: the server body answers this diff id.
                    wishlistCache.markApplied(diffId, it)
                    Result.success(Unit)
                } ?: Result.failure(
                        RemoteServiceHttpException(response.code(), response.message())
                )
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    Result.failure(
                            RemoteServiceHttpException(response.code(), errorBody.parseError())
                    )
                } else {
                    throw UnexpectedException()
                }
            }
        } catch (exception: HttpException) {
            Result.failure(RemoteServiceHttpException(exception.code(), exception.message()))
        } catch (exception: IOException) {
            Result.failure(NetworkException())
        } catch (exception: Exception) {
            Result.failure(exception)
        }

        if (result.isFailure) {
            // Cleared on failure just as in removal, so the placeholder item is not applied by
            // itself.
            wishlistCache.clear()
        }
        recalculateItemCount()
        return result
    }

    /**
     * Returns the mutable flow itself, not a read-only view.
     */
    override fun getWishlistState() = wishlistState

    override fun getItemCountState() = itemCountState

    /**
     * Refreshes wishlistState from the cache as well as the count, and the order matters because
     * the count is read from the value just set.
     */
    private fun recalculateItemCount() {
        wishlistState.value = wishlistCache.applyDiffs()
        itemCountState.value = wishlistState.value.components.filterIsInstance<ProductWishlistItem>().count()
    }

    // Falls back to the raw body text when it is not a JSON error response
    private fun ResponseBody.parseError(): String {
        // string() consumes the body, so the text is read once and reused as the fallback.
        val text = string()
        return try {
            // first() throws when the errors list is empty, so that case also falls back to the
            // raw text.
            Json.decodeFromString(ErrorResponse.serializer(), text).errors.first()
        } catch (e: Exception) {
            text
        }
    }
}
