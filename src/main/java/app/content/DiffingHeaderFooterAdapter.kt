/*
 * Holds the adapter's section list and swaps it for new content, either with a full refresh or
 * with a computed DiffUtil diff. The diff runs on lists padded with one placeholder section per
 * header and footer, so reported positions match adapter positions that include those rows.
 */
package app.content

import androidx.recyclerview.widget.DiffUtil
import app.startmessage2.AppStartSection
import app.startmessage2.DynamicEmptySection
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.isEspressoPresent
import de.draveria.shared.replaceAll

abstract class DiffingHeaderFooterAdapter(
    private val allowItemAnimation: Boolean
) : BaseHeaderFooterAdapter<AppStartSection>() {

    // region Exported Methods
    fun replaceContent(newContent: List<AppStartSection>) {
        // Without animation, or under Espresso, every row is redrawn at once.
        if (!allowItemAnimation || isEspressoPresent()) {
            getItemsList().replaceAll(newContent)
            notifyDataSetChanged()
        } else {
            val oldList: List<AppStartSection> = withHeaderFooter(getItemsList())
            val newList: List<AppStartSection> = withHeaderFooter(newContent)
            // Must run before replaceAll, since with no headers or footers oldList is the very
            // list replaceAll overwrites.
            val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(ContentDiffCallback(oldList, newList))
            getItemsList().replaceAll(newContent)
            // E.g. one header and content A, B becoming B: lists [placeholder, A, B] and
            // [placeholder, B] yield one removal at position 1, where A sits in the adapter.
            diff.dispatchUpdatesTo(this)
        }
    }
    // endregion

    // region Protected Methods
    protected fun withHeaderFooter(content: List<AppStartSection>): List<AppStartSection> {
        if (getHeaders().isEmpty() && getFooters().isEmpty()) {
            return content
        }
        val contentWithHeaderFooter = mutableListOf<AppStartSection>()
        // Only the header count matters; each becomes a DynamicEmptySection numbered from 0, and
        // footers likewise.
        contentWithHeaderFooter.addAll(getHeaders().mapIndexed { index, _ -> DynamicEmptySection(index) })
        contentWithHeaderFooter.addAll(content)
        contentWithHeaderFooter.addAll(getFooters().mapIndexed { index, _ -> DynamicEmptySection(index) })
        return contentWithHeaderFooter
    }
    // endregion
}
