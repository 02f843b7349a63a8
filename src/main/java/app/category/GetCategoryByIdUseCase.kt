/*
 * Passes one id straight to the repository's findById and returns its Single, and the schedulers
 * provider only goes on to the SingleUseCase base class.
 */
package app.category

import app.core.mvi.TransformerFactory
import com.callaria.android.domain.category.Category
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetCategoryByIdUseCase(
    schedulersProvider: TransformerFactory,
    private val categoryRepository: CategoryRepository
): SingleUseCase<String, Category>(schedulersProvider){
    override fun createUseCaseSingle(param: String): Single<Category> = categoryRepository.findById(param)
}
