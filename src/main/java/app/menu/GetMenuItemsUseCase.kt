/*
 * Supplies the bottom navigation menu items by loading categories from the club repository.
 */
package app.menu

import app.club.data.ClubRepository
import app.core.mvi.TransformerFactory
import javax.inject.Provider
import app.bottomnav.BottomNavComponent
import io.reactivex.rxjava3.core.Single
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase

class GetMenuItemsUseCase(
    schedulersProvider: TransformerFactory,
    private val menuRepository: Provider<ClubRepository>,
) : NoParamSingleUseCase<List<BottomNavComponent>>(schedulersProvider) {
    /**
     * The provider is resolved each time a Single is created, not once per use case.
     */
    override fun createUseCaseSingle(): Single<List<BottomNavComponent>> = menuRepository.get().loadCategories()
}
