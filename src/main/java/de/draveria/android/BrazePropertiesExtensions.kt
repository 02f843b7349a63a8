package de.draveria.android

import com.braze.models.outgoing.BrazeProperties

/**
 * Written as missing (the Club's Braze loggers call it for a product's brand, next to properties
 * they add as given): adds the property only when there is a value.
 */
fun BrazeProperties.addAppboyProperty(key: String, value: String?) {
    if (value != null) addProperty(key, value)
}
