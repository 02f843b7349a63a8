/*
 * Wraps a throwable as its cause, giving error-card log entries their own exception type.
 */
package de.draveria.shared.base.one.error

internal data class ErrorCardException(override val cause: Throwable) : Exception(cause)
