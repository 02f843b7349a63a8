/*
 * Shows search promotion items in a RecyclerView inflated into this FrameLayout. The adapter is
 * attached during construction, so showSearchContent is usable straight away.
 */
package search4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.RecyclerSheetBinding
import app.search.SearchPromotionAdapter
import app.search.SearchPromotionItem

class SearchResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val adapter = SearchPromotionAdapter()

    internal val binding = RecyclerSheetBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            // Adapter changes do not resize the RecyclerView, so updates need no full re-layout.
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
        }
    }

    fun showSearchContent(searchContentItemList: List<SearchPromotionItem>) {
        adapter.setItems(searchContentItemList)
    }
}
