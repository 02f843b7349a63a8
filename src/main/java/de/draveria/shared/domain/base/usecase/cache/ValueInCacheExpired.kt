/*
 * Cache failure subtype with no message, cause or extra fields.
 */
package de.draveria.shared.domain.base.usecase.cache

class ValueInCacheExpired : CacheException()
