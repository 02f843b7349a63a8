/*
 * Loads the category list and the search page links, then joins them into one list. zipWith waits
 * for both Singles, and if either one fails, the combined Single fails too.
 */
package app.category

import app.core.mvi.TransformerFactory
import com.callaria.android.domain.category.Category
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class LoadCategoriesWithLinksUseCase(
    schedulersProvider: TransformerFactory,
    private val categoryRepository: CategoryRepository
) : NoParamSingleUseCase<List<Category>>(schedulersProvider){
    override fun createUseCaseSingle(): Single<List<Category>> = categoryRepository.getCategories()
        .zipWith(categoryRepository.getCategoryLinks(), CategoriesWithLinksZipper)

    /**
     * Appends the converted links after the categories, so 3 categories and 2 links give 5
     * entries, with the last two built by toCategory.
     */
    private object CategoriesWithLinksZipper : BiFunction<List<Category>, List<SearchPageLink>, List<Category>>{
        override fun apply(categories: List<Category>, links: List<SearchPageLink>): List<Category> =
            categories + links.map { it.toCategory() }
    }
}
