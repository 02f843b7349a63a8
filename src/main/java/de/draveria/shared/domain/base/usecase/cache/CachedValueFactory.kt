package de.draveria.shared.domain.base.usecase.cache

/**
 * Stamps each value with the current time as it goes into a cache.
 */
class CachedValueFactory {

    fun <T> create(value: T): CachedValue<T> = CachedValue(value, System.currentTimeMillis())
}
