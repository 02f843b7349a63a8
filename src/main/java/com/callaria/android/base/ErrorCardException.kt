/*
 * Wraps any Throwable in an Exception that exposes it as its cause.
 */
package com.callaria.android.base

internal data class ErrorCardException(override val cause: Throwable) : Exception(cause)
