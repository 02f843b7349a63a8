/*
 * Sealed unchecked base for cache failures; subclasses form a closed set.
 */
package com.callaria.android.domain.exception

sealed class CacheException : RuntimeException()
