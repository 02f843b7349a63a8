/*
 * Exposes clearing of the stored app space as a Completable, returning the repository's clear
 * operation as is and passing the scheduler factory to the base class.
 */
package app.space.usecase

import app.core.mvi.TransformerFactory
import app.space.AppSpaceRepository
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class ClearAppSpaceUseCase(
    schedulersProvider: TransformerFactory,
    private val appSpaceRepository: AppSpaceRepository
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        return appSpaceRepository.clearAppSpace()
    }
}
