package braze2

import com.braze.models.outgoing.BrazeProperties
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.braze.logger.ClubBrazeEvent
import de.draveria.shared.domain.braze.logger.OneAppBrazeEvent
import de.draveria.shared.domain.braze.logger.ShopBrazeEvent
import eldaLio.BrazeEvent
import config.ConfigWrapper
class BrazePropertiesProvider(
    private val deviceType: DeviceType,
    private val countryCode: String,
    private val configWrapper: ConfigWrapper
) {

    /**
     * This adds four common properties to the given object and returns it. The origin follows the
     * event type. These three types must cover BrazeEvent: another subtype is refused here.
     */
    fun buildProperties(event: BrazeEvent, brazeProperties: BrazeProperties): BrazeProperties {
        val origin = when (event) {
            is ClubBrazeEvent -> "club"
            is ShopBrazeEvent -> "shop"
            is OneAppBrazeEvent -> "onewestwing"
            else -> throw IllegalArgumentException("No origin for ${event.eventName}")
        }

        return brazeProperties
            .addProperty("appVersion", configWrapper.appVersion)
            .addProperty("shop_country", countryCode)
            .addProperty("origin", origin)
            .addProperty("device", deviceType.deviceTypeApiHeader)
    }

    companion object {
        const val ITEM_SIZE = 8
    }
}
