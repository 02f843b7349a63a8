/*
 * Returns the repository's category list unchanged, without the search page links that the links
 * use case adds, and hands the schedulers provider to the base class.
 */
package app.category

import app.core.mvi.TransformerFactory
import com.callaria.android.domain.category.Category
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class LoadTopCategoriesUseCase(
    schedulersProvider: TransformerFactory,
    private val categoryRepository: CategoryRepository
) : NoParamSingleUseCase<List<Category>>(schedulersProvider){
    override fun createUseCaseSingle(): Single<List<Category>> = categoryRepository.getCategories()
}
