/*
 * Keeps the homepage in an in-memory state flow and fetches it from the product API only when a
 * reload is forced, the held homepage is missing or has no components, or the last load is over
 * four minutes old. Callers observe the flow, and refreshHomepage fills it.
 */
package de.draveria.android.dragonfly.infrastructure.homepage

import de.draveria.android.dragonfly.domain.entities.home.Homepage
import homepage.HomepageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import shop.network.api.ProductApi
import time.TimeProvider

class HomepageRepositoryImpl(
    private val apiInterface: ProductApi,
    private val timeProvider: TimeProvider
) : HomepageRepository {

    companion object {
        private const val expirationThresholdInMS = 240_000L
    }

    private val homepageState: MutableStateFlow<Homepage?> = MutableStateFlow(null)

    private var lastLoadedAt: Long? = null

    private fun isCacheExpired(): Boolean {
        val now = timeProvider.now()
        val lastLoadedAt = lastLoadedAt

        return lastLoadedAt == null || now - lastLoadedAt > expirationThresholdInMS
    }

    override suspend fun refreshHomepage(forceReload: Boolean) {
        try {
            val values = observeHomepage().value
            // A homepage not yet loaded (null) counts as empty, which forces a fetch.
            val isEmpty = values?.components?.isEmpty() ?: true
            val isExpired = isCacheExpired()
            if (forceReload ||
                isEmpty ||
                isExpired
            ) {
                val homepage = apiInterface.getHomepage()
                // The timestamp is set only after the API call returns, so a failed fetch leaves
                // the earlier load time in place.
                lastLoadedAt = timeProvider.now()

                // on a forced reload, emit the empty placeholder before the loaded homepage
                if (forceReload) {
                    homepageState.value = Homepage.homepageEmptyExample
                }
                homepageState.value = homepage
            }
        } catch (e: Exception) {
            println("Home page error: $e")
            throw e
        }
    }

    override fun observeHomepage() = homepageState
}
