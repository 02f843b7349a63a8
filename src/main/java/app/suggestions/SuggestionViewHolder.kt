/*
 * Row holder that shows one suggestion and forwards clicks to the listener.
 */
package app.suggestions

import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleTextBinding
import app.catalog.DynamicSuggestion
import io.noties.markwon.Markwon

class SuggestionViewHolder(
    private val binding: SingleTextBinding,
    private val suggestionInterface: SuggestionListener,
    private val markwon: Markwon,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(suggestion: DynamicSuggestion) {
        binding.apply {
            with(itemView) {
                // Set on every bind so a recycled row reports its current item; adapterPosition is
                // read at click time and may be -1 (NO_POSITION) if the row was removed.
                setOnClickListener {
                    suggestionInterface.onSuggestionClick(suggestion.link, adapterPosition)
                }
            }
            label.text = getSuggestionText(suggestion)
        }
    }

    private fun getSuggestionText(suggestion: DynamicSuggestion): CharSequence {
        // An empty highlight shows the plain name; otherwise the highlight is rendered as
        // Markdown.
        return if (suggestion.highlight.isEmpty()) {
            suggestion.name
        } else {
            markwon.toMarkdown(suggestion.highlight)
        }
    }
}
