/*
 * Fetches search menus and keyword suggestions from ProductApi and returns every outcome as a
 * Result. All three public methods follow the same pattern. resultOf maps the Retrofit Response,
 * and the catch blocks map thrown exceptions. A retrofit2.HttpException becomes a
 * RemoteServiceHttpException with its code and message, an IOException becomes a bare
 * NetworkException, and any other exception is returned unchanged. The specific catches come
 * before the general one so that they take effect.
 */
package de.draveria.android.dragonfly.infrastructure.search

import shop.network.api.ProductApi
import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.domain.entities.search.SearchMenu
import de.draveria.android.dragonfly.domain.error.ErrorResponse
import de.draveria.android.dragonfly.domain.error.NetworkException
import de.draveria.android.dragonfly.domain.error.RemoteServiceHttpException
import de.draveria.android.dragonfly.domain.error.UnexpectedException
import retrofit2.Response
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import search.SearchRepository
import java.io.IOException

class SearchRepositoryImpl(val apiInterface: ProductApi) : SearchRepository {

    override suspend fun getCategorySearchMenu(categoryUrlKey: String): Result<SearchMenu> = try {
        resultOf(apiInterface.getSearchMenuByCategory(categoryUrlKey))
    } catch (e: HttpException) {
        Result.failure(RemoteServiceHttpException(e.code(), e.message()))
    } catch (e: IOException) {
        Result.failure(NetworkException())
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getSearchMenu(): Result<SearchMenu> = try {
        resultOf(apiInterface.getSearchMenu())
    } catch (e: HttpException) {
        Result.failure(RemoteServiceHttpException(e.code(), e.message()))
    } catch (e: IOException) {
        Result.failure(NetworkException())
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun searchItems(keyword: String): Result<List<ListItem>> = try {
        resultOf(apiInterface.getSearchSuggestions(keyword))
    } catch (e: HttpException) {
        Result.failure(RemoteServiceHttpException(e.code(), e.message()))
    } catch (e: IOException) {
        Result.failure(NetworkException())
    } catch (e: Exception) {
        Result.failure(e)
    }

    // Maps a response to its body, or to the first server error message (raw error body as fallback).
    @Suppress("NestedBlockDepth")
    private fun <T> resultOf(response: Response<T>): Result<T> = if (response.isSuccessful) {
        // A 2xx response with a null body, such as 204 No Content, is still a failure, reported
        // with the status code and message.
        response.body()?.let {
            Result.success(it)
        } ?: Result.failure(
            RemoteServiceHttpException(response.code(), response.message())
        )
    } else {
        val errorBody = response.errorBody()
        if (errorBody != null) {
            // string() consumes the error body, so it is read once into errorString and reused by
            // both the JSON attempt and the fallback.
            val errorString = errorBody.string()
            Result.failure(
                RemoteServiceHttpException(
                    responseCode = response.code(),
                    body = try {
                        // Only the first entry of the parsed errors is kept. If that collection is
                        // empty, first() throws, and the raw text is used instead. The raw text is
                        // also used for any body that does not parse as ErrorResponse.
                        Json.decodeFromString<ErrorResponse>(errorString).errors.first()
                    } catch (ignored: Exception) {
                        errorString
                    }
                )
            )
        } else {
            // This exception is thrown inside the callers' try blocks, so their generic catch
            // returns it as Result.failure(UnexpectedException) rather than letting it escape.
            throw UnexpectedException()
        }
    }
}
