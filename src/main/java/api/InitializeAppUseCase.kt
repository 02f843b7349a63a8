/*
 * Runs app start-up as one Completable. It resets the API clients, then saves the configuration,
 * then loads the menu items.
 */
package api

import app.core.mvi.TransformerFactory
import app.menu.GetMenuItemsUseCase
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable as a_2

class InitializeAppUseCase(
    schedulersProvider: TransformerFactory,
    private val initShopBottomNavUseCase: GetMenuItemsUseCase,
    private val initBaseAppConfigurationUseCase: SaveConfigurationUseCase,
    private val resetApiClientsUseCase: ResetApiClientsUseCase
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): a_2 {
        // andThen subscribes each step only after the previous one completes, so an error stops
        // the later steps; the menu Single's value is discarded.
        return resetApiClientsUseCase.execute()
            .andThen(initBaseAppConfigurationUseCase.execute())
            .andThen(a_2.fromSingle(initShopBottomNavUseCase.execute()))
    }
}
