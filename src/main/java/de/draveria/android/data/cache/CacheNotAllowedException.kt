package de.draveria.android.data.cache

/**
 * A read from the offline cache that is not allowed at the moment (while the time machine runs).
 */
class CacheNotAllowedException : Exception()
