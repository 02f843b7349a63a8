/*
 * Clears the API client's cache whenever a reset is requested.
 */
package app.data.api

import app.reset.Resettable

internal class ApiCacheResetter(private val apiClient: ApiClient) : Resettable {

    override fun reset() {
        apiClient.clearCache()
    }
}
