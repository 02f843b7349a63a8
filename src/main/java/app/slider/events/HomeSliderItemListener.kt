/*
 * Required click callback for a home slider item, with no default body.
 */
package app.slider.events

import app.catalog.HomeSliderItem
import app.content.BaseView

interface HomeSliderItemListener : BaseView {
    fun onHomeSliderItemClicked(homeSliderItem: HomeSliderItem)
}
