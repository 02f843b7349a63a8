// Stand-in for com.github.florent37:expansionpanel, which no registry here serves: ExpansionLayout, a
// panel's collapsible body, inflated from layouts; the app calls none of its members (its expand and
// collapse animation is not reproduced).
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class ExpansionLayout(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs)
