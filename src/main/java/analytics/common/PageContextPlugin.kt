package analytics.common

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.EventType
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.EventTransformer
import com.segment.analytics.kotlin.core.utilities.JsonUtils
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Copies temporary properties of track and screen events into context "page" and "traits". Other
 * event types get only the platform entry.
 */
class PageContextPlugin(analytics: Analytics) : Plugin {

    override val type = Plugin.Type.Before
    override var analytics: Analytics = analytics

    override fun execute(event: BaseEvent): BaseEvent {
        val page = buildJsonObject {
            put("platform", "APP")
            // The casts depend on event.type matching the event's class.
            if(event.type == EventType.Track) {
                val trackEvent = event as TrackEvent
                JsonUtils.getString(trackEvent.properties, "tmp_page_name")?.let {
                    put("name", it)
                }
            }
            if(event.type == EventType.Screen) {
                val screenEvent = event as ScreenEvent
                JsonUtils.getString(screenEvent.properties, "tmp_page_name")?.let {
                    put("name", it)
                }
                // url and path are only read for screen events; track events contribute just the
                // name.
                JsonUtils.getString(screenEvent.properties, "tmp_web_view_url")?.let {
                    put("url", it)
                }
                JsonUtils.getString(screenEvent.properties, "tmp_web_view_path")?.let {
                    put("path", it)
                }
            }
        }

        val userTraits: JsonElement? = when(event.type) {
            EventType.Track -> {
                val trackEvent = event as TrackEvent
                trackEvent.properties["tmp_user_traits"]
            }
            EventType.Screen -> {
                val screenEvent = event as ScreenEvent
                screenEvent.properties["tmp_user_traits"]
            }
            else -> null
        }

        EventTransformer.putInContext(event, "page", page)
        // No traits entry is written when the property is absent.
        if(userTraits != null) {
            EventTransformer.putInContext(event, "traits", userTraits)
        }
        return event
    }

    companion object
}
