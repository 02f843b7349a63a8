/*
 * Carries an HTTP status code as a throwable, with a message like "HTTP 404".
 */
package de.draveria.android.dragonfly.infrastructure.network

/**
 * As a data class, two exceptions with the same code compare equal.
 */
data class HttpException(val code: Int) : Throwable("HTTP $code")
