/*
 * Loads the menu items by exposing the repository's Single list through a parameterless use case.
 */
package de.draveria.domain.menu

import de.draveria.domain.entities.MenuItem
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetMenuUseCase(
    schedulersProvider: SchedulersProvider,
    private val menuRepository: MenuRepository
) : SingleUnitUseCase<List<MenuItem>>(schedulersProvider) {

    /**
     * Delegates directly, so errors come unchanged from the repository.
     */
    override fun createUseCaseSingle(): Single<List<MenuItem>> = menuRepository.getMenu()

}
