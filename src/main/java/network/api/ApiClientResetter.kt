/*
 * Adapts the API service provider to Resettable by forwarding reset to it.
 */
package network.api

import app.reset.Resettable

class ApiClientResetter(private val apiClient: RetrofitApiServiceProvider) :
    Resettable {
    override fun reset() {
        apiClient.reset()
    }
}
