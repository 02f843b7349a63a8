package de.draveria.shared.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Written as missing (CoordinatorHomeBinding binds it as the product page's image slider): the pager
 * the page's slider adapter fills.
 */
class WwViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
