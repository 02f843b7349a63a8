// Stand-in for com.github.florent37:expansionpanel, which no registry here serves: ExpansionHeader, a
// panel's header, inflated from layouts; the app calls none of its members (it does not toggle its
// layout here).
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ExpansionHeader(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
