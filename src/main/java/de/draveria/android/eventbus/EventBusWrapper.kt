package de.draveria.android.eventbus

import de.greenrobot.event.EventBus

/**
 * The Club's one event bus: the default EventBus.
 */
object EventBusWrapper {

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun get(): EventBus = getInstance()

    @JvmStatic
    fun getDefault(): EventBus = getInstance()

    @JvmStatic
    fun register(subscriber: Any) = getInstance().register(subscriber)
}
