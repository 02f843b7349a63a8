/*
 * Runs a full logout as one Completable chain. It sets the cookie banner seen flag to false, then
 * runs the club and shop cache clearing, then clears recently viewed products.
 */
package app.user.usecase

import app.core.mvi.TransformerFactory
import app.tracking.usecase.SetSeenUseCase
import contract.BannerCommand
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class LogoutAllUseCase(
    schedulersProvider: TransformerFactory,
    private val setCookieBannerSeenUseCase: SetSeenUseCase,
    private val clearRecentlyViewedProductsUseCase: BannerCommand,
    private val shopLogoutUserUseCase: ClearCacheUseCaseContract,
    private val clubLogoutUserUseCase: ClearCacheUseCaseContract
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        // andThen starts each step only after the previous one completes. An error in any step
        // ends the chain, so the steps after it never run.
        return setCookieBannerSeenUseCase.execute(false)
            .andThen(clubLogoutUserUseCase.execute())
            .andThen(shopLogoutUserUseCase.execute())
            .andThen(clearRecentlyViewedProductsUseCase.execute())
    }
}
