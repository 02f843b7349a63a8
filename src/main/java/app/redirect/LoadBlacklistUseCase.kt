/*
 * Exposes the repository's blacklist load as a Completable use case; the TransformerFactory is
 * only handed on to the CompletableUseCase base.
 */
package app.redirect

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class LoadBlacklistUseCase(
    private val repository: BlacklistedUrlsRepository,
    schedulersProvider: TransformerFactory
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable = repository.loadBlacklist()
}
