/*
 * List adapter that shows suggestions, building each row holder with the shared listener and
 * Markdown renderer. setSuggestions and clearSuggestions hand lists to ListAdapter, which diffs
 * them against the current list with DIFF_CALLBACK off the main thread and then updates the rows.
 */
package app.suggestions

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.SingleTextBinding
import app.catalog.DynamicSuggestion
import de.draveria.shared.layoutInflater
import io.noties.markwon.Markwon

class SuggestionsAdapter(
    private val suggestionInterface: SuggestionListener,
    private val markdownParser: Markwon,
) :
    ListAdapter<DynamicSuggestion, SuggestionViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val itemData = getItem(position)
        holder.bind(itemData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val itemBinding = SingleTextBinding.inflate(parent.layoutInflater, parent, false)
        return SuggestionViewHolder(itemBinding, suggestionInterface, markdownParser)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DynamicSuggestion>() {
            override fun areItemsTheSame(
                oldItem: DynamicSuggestion,
                newItem: DynamicSuggestion,
            ): Boolean {
                // Rows are matched by name alone, so two suggestions with the same name count as
                // the same item.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: DynamicSuggestion,
                newItem: DynamicSuggestion,
            ): Boolean {
                // Same-named items are rebound only when equals reports a difference.
                return oldItem == newItem
            }
        }
    }

    fun setSuggestions(suggestions: List<DynamicSuggestion>) {
        submitList(suggestions)
    }

    fun clearSuggestions() {
        // An empty list makes the diff remove every row.
        submitList(listOf())
    }
}
