/*
 * Rebuilds track and screen properties without the temporary keys listed in TempPropertyKeys,
 * which other plugins read to fill the event context. It also drops any property whose value is
 * JSON null.
 */
package analytics.common

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject

/**
 * Removes temporary properties since we added those to fill out specific fields of the event
 * (e.g. context)
 */
class TempPropertyFilterPlugin(analytics: Analytics) : EventPlugin {

    override var analytics: Analytics = analytics
    /**
     * The list is read once at construction, and keys are matched exactly, case included.
     */
    private val keys = TempPropertyKeys.tempKeys
    override val type: Plugin.Type = Plugin.Type.Before

    override fun track(payload: TrackEvent): BaseEvent {
        // For example, {tmp_page_name: "Cart", sku: "1", color: null} becomes {sku: "1"}. The kept
        // entries stay in their original order.
        payload.properties = buildJsonObject {
            payload.properties.forEach {
                val keep = !keys.contains(it.key)
                val isNull = it.value is JsonNull
                if(keep && !isNull) {
                    put(it.key, it.value)
                }
            }
        }
        return payload
    }

    override fun screen(payload: ScreenEvent): BaseEvent {
        // Applies the same filtering as track, this time to screen payloads.
        payload.properties = buildJsonObject {
            payload.properties.forEach {
                val keep = !keys.contains(it.key)
                val isNull = it.value is JsonNull
                if(keep && !isNull) {
                    put(it.key, it.value)
                }
            }
        }
        return payload
    }
}
