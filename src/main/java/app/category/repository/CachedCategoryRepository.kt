/*
 * Serves the category tree and the search page links from the API through ValueCache.cachedSingle,
 * which stores each result under a fixed key with a ten-minute expiry. findById and findByIds both
 * start from getCategories, so they work on whatever list that call returns. findByIds copies
 * every node it keeps before pruning it, so the list returned by getCategories is never modified.
 */
package app.category.repository

import android.text.format.DateUtils
import android.util.LruCache
import app.cache.ValueCache
import app.category.CategoryRepository
import app.category.SearchPageLink
import app.data.api.ApiClient
import app.rx.mapSingleErrors
import urls.ShopUrlProvider
import com.callaria.android.data.entity.dto.SearchPageLinksDto
import com.callaria.android.data.entity.response.ApiResponse
import com.callaria.android.data.entity.response.CategoriesResponse
import com.callaria.android.domain.category.Category
import de.draveria.shared.domain.base.exceptions.ConversionError
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import io.reactivex.rxjava3.core.Single

internal class CachedCategoryRepository(
    private val apiClient: ApiClient,
    private val shopUrlProvider: ShopUrlProvider,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>
) : ValueCache(cachedValueFactory, lruCache), CategoryRepository {

    /**
     * This is 10 × 60,000 ms = 600,000 ms, so a cached entry expires after ten minutes.
     */
    override fun getExpirationMillis(): Long = DateUtils.MINUTE_IN_MILLIS * 10

    override fun getCategories(): Single<List<Category>> {
        return cachedSingle(
            "getCategories",
            singleToCache = apiClient.getApi().getCategories(shopUrlProvider.getUrl(ShopUrl.API_CATEGORIES))
                .map { categoriesResponse: CategoriesResponse ->
                    categoriesResponse.data.mapNotNull { dto -> dto.map() }
                }
                .mapSingleErrors()
        )
    }

    override fun findById(id: String): Single<Category> {
        return getCategories().flatMap { categories ->
            var result = listOf<Category>()
            // Each root is searched with findCategory, and matches are collected in root order. If
            // two roots both hold the id, the match from the earlier root is returned.
            categories.forEach {
                val category: Category? = it.findCategory(id)
                category?.let {
                    result = result + category
                }
            }
            // When no root holds the id, the Single fails with ConversionError rather than
            // emitting null.
            result.firstOrNull()?.let { Single.just(result.first()) }
                ?: Single.error(ConversionError("Invalid category"))
        }
    }

    override fun findByIds(
        ids: List<String>
    ): Single<Category> {

        // Keeps roots whose id is in ids and prunes copies of their subtrees, so the categories
        // getCategories returned and caches stay whole.
        return getCategories().flatMap { categories ->
            val result: List<Category> = categories
                .mapNotNull { category -> category.filterCategoryWith(ids) }
            // The kept roots are wrapped under a root with placeholder fields. If no id matches,
            // this root has no children; it is not an error.
            val newRootCategory = Category(
                id = "tmpId",
                name = "categoryName",
                urlKey = "urlKey",
                link = "",
                subcategories = ArrayList<Category>().apply { addAll(result) }
            )

            Single.just(newRootCategory)
        }
    }

    /**
     * Filters the category if its identifier is not in [nonEmptyIds] list.
     *
     * If the category id is valid it recursively filter its children.
     *
     */
    private fun Category.filterCategoryWith(nonEmptyIds: List<String>): Category? {
        // The copy gets its own subcategories list because filterSubcategories clears and refills
        // that list in place. Without the copy, the category tree that getCategories returned
        // would be pruned.
        if (nonEmptyIds.contains(id)) {
            return copy(subcategories = ArrayList(subcategories)).filterSubcategories(nonEmptyIds)
        }
        // Roots whose id is not in the list are dropped whole, including any listed descendants
        // they hold.
        return null
    }

    /**
     * Recursively filter the subcategories in this category by removing
     * from the [Category.subcategories] list the subcategories which identifier is not contained in the
     * [nonEmptyIds] list.
     *
     */
    private fun Category.filterSubcategories(nonEmptyIds: List<String>): Category {
        if (!this.hasSubcategories()) {
            return this
        }
        // The current children are snapshotted before the list is cleared. For children a, b and c
        // with ids [a, c], the list becomes copies of a and c.
        val subcategories = mutableListOf<Category>()
        subcategories.addAll(this.subcategories)
        this.subcategories.clear()
        this.subcategories.addAll(subcategories.filter { subcategory -> nonEmptyIds.contains(subcategory.id) }
            .map { subcategory -> subcategory.copy(subcategories = ArrayList(subcategory.subcategories)) })
        // Recursion runs only on the fresh copies, and each copy owns its list, so pruning deeper
        // levels never touches the original nodes.
        this.subcategories.forEach {
            it.filterSubcategories(nonEmptyIds)
        }

        return this
    }

    override fun getCategoryLinks(): Single<List<SearchPageLink>> {
        return cachedSingle(
            "getSearchPageLinks",
            singleToCache = apiClient.getApi().getSearchPageLinks()
                .map { response: ApiResponse<SearchPageLinksDto> ->
                    response.data?.links?.map { link -> link.map() }.orEmpty()
                }
                .onErrorReturn { emptyList() }
        )
    }

}
