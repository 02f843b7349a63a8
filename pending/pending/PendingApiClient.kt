// PENDING stand-in for the API clients that api.ResetApiClientsUseCase resets
// (network.api.ApiClientResetter, app.shop.ApiCacheResetter, app.data.api.ApiCacheResetter; each
// wraps a Retrofit client of the network part, left out). No client exists yet, so there is nothing
// to reset. Delete when the network part's clients are joined.
package pending

import app.reset.Resettable

class PendingApiClient : Resettable {
    override fun reset() {}
}
