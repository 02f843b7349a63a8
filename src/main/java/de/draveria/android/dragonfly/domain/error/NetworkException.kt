/*
 * Exception with no message whose string form is fixed: NetworkError.
 */
package de.draveria.android.dragonfly.domain.error

class NetworkException : Exception() {
    override fun toString() = "NetworkError"
}
