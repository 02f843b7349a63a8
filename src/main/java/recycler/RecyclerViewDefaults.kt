package recycler

import androidx.recyclerview.widget.RecyclerView

/** The settings a screen's list takes once its layout manager and adapter are set. */
fun RecyclerView.setupDefaults() {
    setHasFixedSize(true)
}
