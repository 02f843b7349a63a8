/*
 * Declares the category lookups, the category list and the search page links that the use cases
 * read, each returned as an RxJava Single.
 */
package app.category

import com.callaria.android.domain.category.Category
import io.reactivex.rxjava3.core.Single

interface CategoryRepository {
    fun findByIds(ids: List<String>): Single<Category>
    fun getCategories(): Single<List<Category>>
    fun findById(id: String): Single<Category>
    fun getCategoryLinks(): Single<List<SearchPageLink>>
}
