/*
 * Binds one filter to a RadioButton row and reports that row's check changes by pushing its item
 * into the subject shared with the adapter.
 */
package welnotec

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.looks.filter.WelnoTecParcel
import io.reactivex.rxjava3.subjects.PublishSubject

class WelnoTecViewHolder(private val containerView: View,
                           private val filterSelectedSubject: PublishSubject<WelnoTecParcel>) :
    RecyclerView.ViewHolder(containerView) {

    fun bind(item: WelnoTecParcel) {
        (containerView as RadioButton).apply {
            // Swap in a no-op listener so restoring the checked state emits nothing
            setOnCheckedChangeListener { _, _ -> }
            text = item.name
            isChecked = item.isSelected
            // Emits the bound item on any check change, including unchecking, so subscribers
            // receive it either way.
            setOnCheckedChangeListener { _, _ ->
                filterSelectedSubject.onNext(item)
            }
        }
    }
}
