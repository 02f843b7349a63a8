package app.category

import com.callaria.android.domain.category.Category
import io.reactivex.rxjava3.core.Single as r_2

interface CategoryRepository {
    /**
     * Yields a single Category, not a list, even for several ids.
     */
    fun findByIds(ids: List<String>): r_2<Category>
    fun getCategories(): r_2<List<Category>>
    fun findById(id: String): r_2<Category>
    fun getCategoryLinks(): r_2<List<SearchPageLink>>
}
