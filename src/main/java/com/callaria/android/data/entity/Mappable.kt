/*
 * Declares conversion to a covariant target type, where map may return null.
 */
package com.callaria.android.data.entity

interface Mappable<out T> {
    fun map(): T?
}
