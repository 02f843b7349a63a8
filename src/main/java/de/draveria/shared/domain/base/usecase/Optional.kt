/*
 * A wrapper for a nullable value, with helpers to wrap any value and test for emptiness.
 */
package de.draveria.shared.domain.base.usecase

data class Optional<T>(val value: T? = null)

/**
 * Wrapping null gives an Optional whose isEmpty returns true.
 */
fun <T> T.wrap() = Optional(this)

fun <T> Optional<T>.isEmpty() = value == null
