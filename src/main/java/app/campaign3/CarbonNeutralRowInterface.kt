/*
 * Listener the carbon-neutral row uses to report clicks and impressions.
 */
package app.campaign3

import app.content.BaseView

interface CarbonNeutralRowInterface : BaseView {
    fun onCarbonNeutralClick(url: String, trackingName: String)
    fun onCarbonNeutralShown(trackingName: String)
}
