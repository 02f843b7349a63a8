package app.category

import app.core.mvi.TransformerFactory
import com.callaria.android.domain.category.Category
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single as r_2

class GetCategoryByIdUseCase(
    schedulersProvider: TransformerFactory,
    private val categoryRepository: CategoryRepository
): SingleUseCase<String, Category>(schedulersProvider){
    /**
     * Delegates directly to findById. No id check here, so blank ids reach the repository.
     */
    override fun createUseCaseSingle(param: String): r_2<Category> = categoryRepository.findById(param)
}
