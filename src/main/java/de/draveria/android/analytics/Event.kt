/*
 * Holds an analytics event name and a Bundle of parameters that subclasses and the add methods
 * fill, with each add method returning this for chaining.
 */
package de.draveria.android.analytics

import android.os.Bundle
import kotlin.text.take as truncate
import de.draveria.domain.analytics.PushNotification

open class Event(open val eventName: String) {
    open val bundle = Bundle()

    fun addPushNotification(value: PushNotification): Event {
        bundle.putString("&cm", value.utmMedium)
        bundle.putString("shop", value.shopCountry)
        value.utmSource?.let {
            bundle.putString("&cs", it)
        }
        return this
    }

    fun addUtmParams(params: Map<String, String>): Event {
        // Only these five UTM keys are copied, and absent ones are skipped.
        for (key in setOf("utm_campaign", "utm_medium", "utm_source", "utm_content", "utm_term")) {
            val value = params[key]
            if (value != null) {
                bundle.putString(key, value)
            }
        }
        return this
    }

    fun addStringParam(key: String, value: String?): Event {
        // A null value becomes an empty string, and longer values keep their first 100 characters.
        bundle.putString(key, (value ?: "").truncate(100))
        return this
    }
}
