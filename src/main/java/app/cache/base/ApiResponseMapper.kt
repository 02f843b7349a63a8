/*
 * Converts an API response envelope into an Rx Single, so subclasses can bring the toSingle
 * extension into scope.
 */
package app.cache.base

import com.callaria.android.data.entity.response.ApiResponse
import io.reactivex.rxjava3.core.Single

open class ApiResponseMapper {

    @Throws(IllegalArgumentException::class)
    fun <T : Any> ApiResponse<out T>.toSingle(): Single<T> {
        // Copying data into a local lets the null check smart-cast it; a response with success
        // true but null data still becomes an error.
        val data = data
        return if (success && data != null) {
            Single.just(data)
        } else {
            Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
        }
    }
}
