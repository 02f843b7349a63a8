/*
 * Adapts SingleUseCase to use cases that need no input by fixing the parameter type to Unit.
 * Callers use execute(), and subclasses implement the parameterless createUseCaseSingle, which the
 * Unit overload forwards to.
 */
package de.draveria.shared.domain.base.usecase

import app.core.mvi.TransformerFactory
import io.reactivex.rxjava3.core.Single

abstract class NoParamSingleUseCase<R : Any>(
    schedulersProvider: TransformerFactory
) : SingleUseCase<Unit, R>(schedulersProvider) {

    fun execute() = execute(Unit)

    protected override fun createUseCaseSingle(param: Unit): Single<R> {
        return createUseCaseSingle()
    }

    protected abstract fun createUseCaseSingle(): Single<R>
}
