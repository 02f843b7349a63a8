/*
 * Contract for anything that yields a Completable when executed, taking no input.
 */
package de.draveria.shared.domain.base.usecase

import io.reactivex.rxjava3.core.Completable

interface CompletableExecutor {

    fun execute(): Completable
}
