/*
 * Kinds of product slider; only InfusionSlider carries a tracking name.
 */
package promotion

sealed class PdpSliderType {
    object Default : PdpSliderType()
    object Standard : PdpSliderType()
    data class InfusionSlider(val trackingName: String) : PdpSliderType()
}
