/*
 * Shows search category items in a RecyclerView inflated into this FrameLayout. The adapter is
 * created and attached in init, so showSearchContent can be called as soon as the view exists.
 */
package search4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.RecyclerListBinding
import search.category.SearchCategoryAdapter
import search.category.SearchCategoryItem

class SearchContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val adapter = SearchCategoryAdapter()

    internal val binding = RecyclerListBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            // Tells RecyclerView that adapter changes do not alter its own size, so updates skip a
            // full re-layout.
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
        }
    }

    fun showSearchContent(searchContentItemList: List<SearchCategoryItem>) {
        adapter.submitItems(searchContentItemList)
    }
}
