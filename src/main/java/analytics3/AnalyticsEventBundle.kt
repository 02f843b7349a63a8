/*
 * Collects analytics parameters into one Bundle per instance. Every put method writes into that
 * same bundle and returns this, so calls can be chained, and a later write to the same key
 * replaces the earlier one.
 */
package analytics3

import android.os.Bundle
import app.tracking.PushNotification
import de.draveria.android.truncateTo

/**
 * Utility class to easily set analytics params on a Bundle.
 */
open class AnalyticsEventBundle(open val eventName: String) {

    open val bundle: Bundle = Bundle()

    /**
     * The "&cs" key is written only when utmSource is present, while "&cm" and "shop" are written
     * either way.
     */
    fun addCommonParams(value: PushNotification): AnalyticsEventBundle {
        bundle.apply {
            putString("&cm", value.utmMedium)
            putString("shop", value.shopCountry)
            value.utmSource?.let {
                bundle.putString("&cs", it)
            }
        }
        return this
    }

    fun putParam(key: String, value: String?): AnalyticsEventBundle {
        // A null value is stored as an empty string after going through truncateTo(100).
        this.bundle.putString(key, value.orEmpty().truncateTo(100))
        return this
    }

    /**
     * Only the five utm keys are copied. Other map entries are ignored, and absent keys leave the
     * bundle unchanged.
     */
    fun putUtmParams(params: Map<String, String>): AnalyticsEventBundle {
        val utmKeys = setOf(
            UTM_CAMPAIGN,
            UTM_MEDIUM,
            UTM_SOURCE,
            UTM_CONTENT,
            UTM_TERM
        )
        utmKeys.forEach { key ->
            params[key]?.let {
                bundle.putString(key, it)
            }
        }
        return this
    }

    companion object {
        private const val UTM_CAMPAIGN = "utm_campaign"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_CONTENT = "utm_content"
        private const val UTM_TERM = "utm_term"
    }
}
