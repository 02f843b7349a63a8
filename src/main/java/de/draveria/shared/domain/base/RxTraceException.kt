/*
 * Message-less exception; only its type and captured stack trace carry information.
 */
package de.draveria.shared.domain.base

class RxTraceException : Exception()
