/*
 * Sealed, unchecked root of cache failures, so every subclass lives in this module and package.
 */
package de.draveria.shared.domain.base.usecase.cache

sealed class CacheException : RuntimeException()
