/*
 * Loads product listing pages through ProductApi and publishes each outcome into one shared state
 * flow instead of returning it. Each fetch method calls the API, hands the Retrofit response to
 * handleResponse, and turns thrown exceptions into failure results. Cancellation is rethrown so
 * that coroutine cancellation still propagates. Observers read the latest result from
 * observePlpList. Call order matters for paging: fetchNextPlpPage appends to whatever success is
 * currently in the flow, so a first page should be loaded before it.
 */
package de.draveria.android.dragonfly.infrastructure.plp

import shop.network.api.ProductApi
import de.draveria.android.dragonfly.domain.entities.plp.PlpResponse
import de.draveria.android.dragonfly.domain.error.ErrorResponse
import de.draveria.android.dragonfly.domain.error.NetworkException
import de.draveria.android.dragonfly.domain.error.RemoteServiceHttpException
import de.draveria.android.dragonfly.domain.error.UnexpectedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import retrofit2.Response
import plp.PlpRepository2 as PlpRepository
import retrofit2.HttpException
import java.io.IOException

class PlpRepositoryImpl(
    private val apiInterface: ProductApi,
) : PlpRepository {
    /**
     * Null until the first fetch finishes. It holds only the latest outcome, so every fetch
     * overwrites it, and a failure replaces any earlier page.
     */
    private val resultFlow = MutableStateFlow<Result<PlpResponse>?>(null)

    override suspend fun fetchPlpByUrl(url: String) {
        try {
            handleResponse(apiInterface.getPlpByUrl(url))
        } catch (e: HttpException) {
            resultFlow.value = Result.failure(
                RemoteServiceHttpException(
                    responseCode = e.code(),
                    body = e.message(),
                ),
            )
        } catch (e: IOException) {
            // The IOException itself is dropped, so observers only learn that the network call
            // failed.
            resultFlow.value = Result.failure(NetworkException())
        } catch (e: CancellationException) {
            // CancellationException is an IllegalStateException, so the generic Exception clause
            // would otherwise swallow it. This clause must stay before that one.
            throw e
        } catch (e: Exception) {
            resultFlow.value = Result.failure(e)
        }
    }

    override suspend fun fetchPlpList(plpKey: String, filters: String?) {
        try {
            // Only a null filter uses the key endpoint. Any non-null string, even an empty one,
            // goes to the listing endpoint.
            if (filters == null) handleResponse(apiInterface.getPlpByKey(plpKey))
            else handleResponse(apiInterface.getPlpListing(plpKey, filters))
        } catch (e: HttpException) {
            resultFlow.value = Result.failure(
                RemoteServiceHttpException(
                    responseCode = e.code(),
                    body = e.message(),
                ),
            )
        } catch (e: IOException) {
            resultFlow.value = Result.failure(NetworkException())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            resultFlow.value = Result.failure(e)
        }
    }

    override suspend fun fetchNextPlpPage(nextPageUrl: String) {
        try {
            // eagerMerge makes this page's components be appended to those already shown instead
            // of replacing them.
            handleResponse(apiInterface.getPlpByUrl(url = nextPageUrl), eagerMerge = true)
        } catch (e: HttpException) {
            resultFlow.value = Result.failure(
                RemoteServiceHttpException(
                    responseCode = e.code(),
                    body = e.message(),
                ),
            )
        } catch (e: IOException) {
            resultFlow.value = Result.failure(NetworkException())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            resultFlow.value = Result.failure(e)
        }
    }

    override suspend fun searchPlp(query: String) {
        try {
            handleResponse(apiInterface.searchProducts(query))
        } catch (e: HttpException) {
            resultFlow.value = Result.failure(
                RemoteServiceHttpException(
                    responseCode = e.code(),
                    body = e.message(),
                ),
            )
        } catch (e: IOException) {
            resultFlow.value = Result.failure(NetworkException())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            resultFlow.value = Result.failure(e)
        }
    }

    /**
     * This hands out the mutable flow itself, so callers can also write results into it.
     */
    override fun observePlpList(): MutableStateFlow<Result<PlpResponse>?> {
        return resultFlow
    }

    /**
     * Handle [response] and map the result to [resultFlow].
     *
     * @param eagerMerge Whether to merge this into [resultFlow] right away, like used during pagination for appending components.
     */
    private fun handleResponse(
        response: Response<PlpResponse>,
        eagerMerge: Boolean = false,
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val newBody = if (eagerMerge) {
                    // If the flow is null or holds a failure, getOrNull yields null and orEmpty
                    // starts the merge from an empty list. Example: 20 existing components plus a
                    // page of 20 gives 40, while every other field comes from the new page.
                    val originalResponse = resultFlow.value?.getOrNull()
                    body.copy(
                        components = originalResponse?.components.orEmpty() + body.components,
                    )
                } else {
                    body
                }
                resultFlow.value = Result.success(newBody)
            } else {
                // A successful status with no body is still reported as a failure, carrying the
                // status code and message.
                resultFlow.value = Result.failure(
                    RemoteServiceHttpException(
                        responseCode = response.code(),
                        body = response.message(),
                    ),
                )
            }
        } else {
            // With no error body, UnexpectedException is thrown. The calling method's generic
            // catch then publishes it as a failure.
            response.errorBody()?.let { responseBody ->
                // The body can only be read once, so the raw text is kept as fallback message
                val content = responseBody.string()
                val errorResponse = try {
                    // Only the first listed error is kept. Parse errors, or an empty errors list
                    // making first() throw, fall back to the raw text.
                    Json.decodeFromString(ErrorResponse.serializer(), content).errors.first()
                } catch (e: Exception) {
                    content
                }
                resultFlow.value = Result.failure(
                    RemoteServiceHttpException(
                        responseCode = response.code(),
                        body = errorResponse,
                    ),
                )
            } ?: throw UnexpectedException()
        }
    }

}
