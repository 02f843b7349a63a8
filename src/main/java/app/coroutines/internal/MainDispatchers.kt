/*
 * Helpers for the Main dispatcher: a factory's creation failure is rethrown, and a dispatcher
 * counts as missing when its immediate is the placeholder class.
 */
package app.coroutines.internal

import app.coroutines.MainCoroutineDispatcher

/**
 * Never returns normally: it rethrows cause when one is given, otherwise it throws the
 * missing-module IllegalStateException.
 */
internal fun throwCause(cause: Throwable? = null, errorHint: String? = null): MissingMainCoroutineDispatcher {
    if (cause != null) throw cause
    missingDispatcherError()
}

internal fun MainCoroutineDispatcher.isMissingDispatcher(): Boolean =
    immediate is MissingMainCoroutineDispatcher

internal fun missingDispatcherError(): Nothing {
    error(
        "Module with the Main dispatcher is missing. Add dependency providing " +
                "the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                "and ensure it has the same version as 'kotlinx-coroutines-core'"
    )
}

/**
 * Any Throwable from createDispatcher, errors included, is rethrown unchanged.
 */
internal fun MainDispatcherFactory.tryCreateDispatcher(factories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
    try {
        createDispatcher(factories)
    } catch (e: Throwable) {
        // A failing factory is reported by rethrowing its error
        throwCause(e, hintOnError())
    }
