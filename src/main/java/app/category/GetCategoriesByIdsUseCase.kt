/*
 * Passes a list of ids straight to the repository's findByIds, which yields one Category, and
 * hands the schedulers provider to the SingleUseCase base.
 */
package app.category

import com.callaria.android.domain.category.Category
import de.draveria.shared.domain.base.usecase.SingleUseCase
import app.core.mvi.TransformerFactory
import io.reactivex.rxjava3.core.Single

class GetCategoriesByIdsUseCase(
    schedulersProvider: TransformerFactory,
    private val categoryRepository: CategoryRepository
): SingleUseCase<List<String>, Category>(schedulersProvider){
    override fun createUseCaseSingle(param: List<String>): Single<Category> = categoryRepository.findByIds(param)
}
