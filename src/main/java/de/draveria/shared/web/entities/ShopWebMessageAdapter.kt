/*
 * Deserializes a shop web message with Gson. When the message is a JSON object, it becomes a map,
 * and its ecommerce or channels key also yields a Datalayer or share channels. Any other message
 * is read as a string. A null or JSON-null input yields null.
 */
package de.draveria.shared.web.entities

import com.google.gson.reflect.TypeToken

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

import timber.log.Timber

class ShopWebMessageAdapter : JsonDeserializer<ShopWebMessage> {
    /**
     * The anonymous TypeToken subclass keeps Map<String, Any> after erasure and is built on first
     * use.
     */
    private val mapType: Type by lazy {object : TypeToken<Map<String, Any>>() { }.type }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ShopWebMessage? {
        (json?.takeUnless { it.isJsonNull() })?.let { json: JsonElement ->
            var dataLayer: Datalayer? = null
            var messageMap: Map<String, *>? = null
            var channels: ShareChannels? = null

            if (json.getAsJsonObject().get(MESSAGE_KEY) is JsonObject) {
                val messageJson = json.getAsJsonObject().get(MESSAGE_KEY).getAsJsonObject()
                messageMap = Gson().fromJson(json.getAsJsonObject().get(MESSAGE_KEY).toString(), mapType) as Map<String, *>

                // Keys are checked in order, so a message with both ecommerce and channels fills
                // only the datalayer.
                when {
                    messageJson.get("ecommerce") != null -> {
                        try {
                            dataLayer = Gson().fromJson(json.getAsJsonObject().get(MESSAGE_KEY).toString(), Datalayer::class.java)
                        } catch (e: Exception) {
                            // A parse failure leaves dataLayer null, while the message map is
                            // still returned.
                            Timber.e(e)
                        }
                    }
                    messageJson.get("channels") != null -> {
                        try {
                            channels = Gson().fromJson(json.getAsJsonObject().get(MESSAGE_KEY).toString(), ShareChannels::class.java)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }

            return ShopWebMessage(
                action = json.getAsJsonObject().get("action").getAsString(),
                message = messageMap ?: json.getAsJsonObject().get(MESSAGE_KEY).getAsString(),
                datalayer = dataLayer,
                channels = channels?.channels
            )
        }
        return null
    }

    companion object {
        private const val MESSAGE_KEY = "message"
    }
}
