package app.menu

import app.club.data.ClubRepository
import app.core.mvi.TransformerFactory
import javax.inject.Provider
import app.menu.model.BottomNavComponent
import app.rx.Single
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase

class GetMenuItemsUseCase(
    schedulersProvider: TransformerFactory,
    private val menuRepository: Provider<ClubRepository>,
) : NoParamSingleUseCase<List<BottomNavComponent>>(schedulersProvider) {
    /**
     * The repository is taken from the Provider on each run, not once at construction.
     */
    override fun createUseCaseSingle(): Single<List<BottomNavComponent>> = menuRepository.get().loadCategories()
}
