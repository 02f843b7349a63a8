/*
 * Use case that loads menu items by delegating straight to the repository; the transformer factory
 * is only handed on to the no-parameter base class.
 */
package app.menu2

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.MenuItem
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class MenuUseCase(
    schedulersProvider: TransformerFactory,
    private val menuRepository: MenuRepository
): NoParamSingleUseCase<List<MenuItem>>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<List<MenuItem>> {
        return menuRepository.loadMenuItems()
    }
}
