package de.draveria.shared.domain.base.usecase.cache

/**
 * A value kept in a cache with the time it was stored; the caches drop it once it is older than
 * their expiry.
 */
class CachedValue<out T>(val value: T, private val createdAtMillis: Long) {

    fun isExpired(expiryMillis: Long): Boolean =
        System.currentTimeMillis() - createdAtMillis > expiryMillis
}
