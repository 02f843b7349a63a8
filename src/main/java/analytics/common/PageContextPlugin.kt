/*
 * Fills each event's Segment context from temporary properties at the Before stage. It always
 * writes a page object with platform APP. It adds a name from tmp_page_name on track and screen
 * events, and a url and path from the web-view keys on screen events only. It then copies
 * tmp_user_traits into the context traits when present. The keys stay in the properties for
 * TempPropertyFilterPlugin to strip, so this plugin has to run before that one, or the page fields
 * come out empty.
 */
package analytics.common

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.EventType
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.getString
import com.segment.analytics.kotlin.core.utilities.putInContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PageContextPlugin(analytics: Analytics) : Plugin {

    override val type = Plugin.Type.Before
    override var analytics: Analytics = analytics

    override fun execute(event: BaseEvent): BaseEvent {
        val page = buildJsonObject {
            put("platform", "APP")
            if(event.type == EventType.Track) {
                val trackEvent = event as TrackEvent
                trackEvent.properties.getString("tmp_page_name")?.let {
                    put("name", it)
                }
            }
            if(event.type == EventType.Screen) {
                val screenEvent = event as ScreenEvent
                screenEvent.properties.getString("tmp_page_name")?.let {
                    put("name", it)
                }
                screenEvent.properties.getString("tmp_web_view_url")?.let {
                    put("url", it)
                }
                screenEvent.properties.getString("tmp_web_view_path")?.let {
                    put("path", it)
                }
            }
        }

        // The traits are read as raw JSON, so whatever structure they have is copied into the
        // context unchanged.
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

        // For example, a screen event with tmp_page_name "Cart" and tmp_web_view_path "/c" gets
        // page {platform: APP, name: Cart, path: /c}. Events of other types still get a page
        // holding only the platform.
        event.putInContext("page", page)
        if(userTraits != null) {
            event.putInContext("traits", userTraits)
        }
        return event
    }

    companion object
}
