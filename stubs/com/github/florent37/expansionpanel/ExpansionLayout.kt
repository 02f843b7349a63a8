// Stand-in for com.github.florent37:expansionpanel, which no registry here serves: ExpansionLayout, a
// panel's collapsible body, inflated from layouts, and its expansion listener (the Club product page
// adds one to its sections); its expand and collapse animation is not reproduced, so no listener is called.
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class ExpansionLayout(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun interface Listener {
        fun onExpansionChanged(expansionLayout: ExpansionLayout?, expanded: Boolean)
    }
}
