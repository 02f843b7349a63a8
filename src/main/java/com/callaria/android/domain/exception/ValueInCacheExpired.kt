/*
 * Case of CacheException for an expired value, carrying no extra data.
 */
package com.callaria.android.domain.exception

class ValueInCacheExpired : CacheException()
