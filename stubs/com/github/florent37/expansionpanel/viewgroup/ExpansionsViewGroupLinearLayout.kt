// Stand-in for com.github.florent37:expansionpanel, which no registry here serves:
// ExpansionsViewGroupLinearLayout, the vertical group of panels, inflated from layouts; the app calls
// none of its members (it does not keep one panel open at a time here).
package com.github.florent37.expansionpanel.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ExpansionsViewGroupLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
