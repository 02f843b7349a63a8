/*
 * Shows WelnoTecParcel filters as radio-button rows and tracks which one is selected. Check
 * changes flow from every view holder into one shared PublishSubject, exposed read-only as
 * selectionStream. select rebuilds the stored list with new isSelected flags and resubmits it, so
 * setFilters has to run first to give it a list.
 */
package welnotec

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding2.RadioButtonBinding2
import com.callaria.android.looks.filter.WelnoTecParcel
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

class WelnoTecAdapter : ListAdapter<WelnoTecParcel, WelnoTecViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items match by id, so toggling isSelected counts as a content change of the same row
         * rather than a removal and an insert.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WelnoTecParcel>() {
            override fun areContentsTheSame(oldItem: WelnoTecParcel, newItem: WelnoTecParcel): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: WelnoTecParcel, newItem: WelnoTecParcel): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    var selectedFilter: WelnoTecParcel? = null
        private set
    /**
     * Copy of the last list submitted, which select rebuilds from.
     */
    private var filters: List<WelnoTecParcel> = emptyList()
    private val selectionSubject: PublishSubject<WelnoTecParcel> = PublishSubject.create()

    val selectionStream: Observable<WelnoTecParcel>
        get() = selectionSubject

    fun setFilters(items: List<WelnoTecParcel>) {
        submitList(items)
        filters = items
    }

    override fun onBindViewHolder(holder: WelnoTecViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelnoTecViewHolder {
        val root = RadioButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false).root
        return WelnoTecViewHolder(root, selectionSubject)
    }


    /**
     * Example: with A selected and B passed, A is swapped for an unselected copy, then B for a
     * selected copy; passing null only clears A, and a B whose id is absent changes nothing but
     * selectedFilter.
     */
    fun select(newFilter: WelnoTecParcel?) {
        selectedFilter = newFilter
        filters.firstOrNull { it.isSelected }?.let { oldFilter ->
            val unselectedCopy = oldFilter.copy(isSelected = false)
            filters = filters.map { filter ->
                if (filter.id == oldFilter.id) {
                    unselectedCopy
                } else {
                    filter
                }
            }
        }
        val selectedCopy = newFilter?.copy(isSelected = true)
        filters = filters.map { filter ->
            if (newFilter?.id == filter.id) {
                selectedCopy
            } else {
                filter
            }
        }.filterNotNull()
        submitList(filters)
    }
}
