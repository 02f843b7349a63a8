package app.category

import app.core.mvi.TransformerFactory
import com.callaria.android.domain.category.Category
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single as r_2
import io.reactivex.rxjava3.functions.BiFunction as b_2

class LoadCategoriesWithLinksUseCase(
    schedulersProvider: TransformerFactory,
    private val categoryRepository: CategoryRepository
) : NoParamSingleUseCase<List<Category>>(schedulersProvider){
    override fun createUseCaseSingle(): r_2<List<Category>> = categoryRepository.getCategories()
        .zipWith(categoryRepository.getCategoryLinks(), CategoriesWithLinksZipper)

    private object CategoriesWithLinksZipper : b_2<List<Category>, List<SearchPageLink>, List<Category>>{
        // Categories come first, then links converted by toCategory. Duplicates are kept, so a
        // link whose URL equals a category id appears twice.
        override fun apply(categories: List<Category>, links: List<SearchPageLink>): List<Category> =
            categories + links.map { it.toCategory() }
    }
}
