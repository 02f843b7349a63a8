/*
 * Sends product-listing filter requests through ProductApi and turns every outcome into a Result
 * instead of letting errors escape. Both methods share the same mapping. A successful response
 * with a body becomes a success. A successful response without a body becomes a
 * RemoteServiceHttpException built from the status code and message. An error response becomes
 * that exception carrying the first decoded error text or the raw body. Thrown HTTP, IO and other
 * exceptions are mapped to failures too.
 */
package de.draveria.android.dragonfly.infrastructure.plp.filters

import shop.network.api.ProductApi
import de.draveria.android.dragonfly.domain.entities.plp.FiltersRequest
import de.draveria.android.dragonfly.domain.entities.plp.FiltersSuccessResponse
import de.draveria.android.dragonfly.domain.entities.plp.PlpFilter
import de.draveria.android.dragonfly.domain.error.ErrorResponse
import de.draveria.android.dragonfly.domain.error.NetworkException
import de.draveria.android.dragonfly.domain.error.RemoteServiceHttpException
import de.draveria.android.dragonfly.domain.error.UnexpectedException
import java.io.IOException
import kotlinx.serialization.json.Json
import plp.PlpFiltersRepository
import retrofit2.HttpException

class PlpFiltersRepositoryImpl(
    private val apiInterface: ProductApi,
) : PlpFiltersRepository {
    override suspend fun updatePlpFilters(filters: List<PlpFilter>, url: String): Result<FiltersSuccessResponse> {
        return try {
            // The selected filters are wrapped in a FiltersRequest and posted to the
            // caller-supplied url.
            val response = apiInterface.postFilters(url, FiltersRequest(filters))
            if (response.isSuccessful) {
                return response.body()?.run { Result.success(this) }
                    ?: Result.failure(RemoteServiceHttpException(response.code(), response.message()))
            } else {
                // With no error body, the UnexpectedException thrown here is still inside the try,
                // so the generic catch below returns it as a failure rather than propagating it.
                return response.errorBody()?.run {
                    val errorBodyText = string()
                    // Falls back to the raw error body when it is not a parseable ErrorResponse
                    val errorMessage = try {
                        // firstOrNull gives null for an empty errors list, which orEmpty later
                        // turns into an empty message; only a decode failure falls back to the raw
                        // text.
                        Json.decodeFromString<ErrorResponse>(errorBodyText).errors.firstOrNull()
                    } catch (e: Exception) {
                        errorBodyText
                    }
                    Result.failure(RemoteServiceHttpException(response.code(), errorMessage.orEmpty()))
                } ?: run { throw UnexpectedException() }
            }
        } catch (e: HttpException) {
            // Covers HttpException thrown by the API call itself, keeping its code and message.
            Result.failure(RemoteServiceHttpException(e.code(), e.message()))
        } catch (e: IOException) {
            // Any IO failure, such as no connection, becomes a NetworkException and drops the
            // original cause.
            Result.failure(NetworkException())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchPlpFiltersList(url: String): Result<FiltersSuccessResponse> {
        return try {
            // Same response mapping as updatePlpFilters, but the filters are read from the url
            // with no request body.
            val response = apiInterface.getFiltersByUrl(url)
            if (response.isSuccessful) {
                return response.body()?.run { Result.success(this) }
                    ?: Result.failure(RemoteServiceHttpException(response.code(), response.message()))
            } else {
                return response.errorBody()?.run {
                    val errorBodyText = string()
                    // Falls back to the raw error body when it is not a parseable ErrorResponse
                    val errorMessage = try {
                        // An empty errors list yields null and so an empty message, as in
                        // updatePlpFilters.
                        Json.decodeFromString<ErrorResponse>(errorBodyText).errors.firstOrNull()
                    } catch (e: Exception) {
                        errorBodyText
                    }
                    Result.failure(RemoteServiceHttpException(response.code(), errorMessage.orEmpty()))
                } ?: run { throw UnexpectedException() }
            }
        } catch (e: HttpException) {
            Result.failure(RemoteServiceHttpException(e.code(), e.message()))
        } catch (e: IOException) {
            Result.failure(NetworkException())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
