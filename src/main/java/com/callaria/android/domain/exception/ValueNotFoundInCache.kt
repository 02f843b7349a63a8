/*
 * Case of CacheException for a missing value, carrying no extra data.
 */
package com.callaria.android.domain.exception

class ValueNotFoundInCache : CacheException()
