/*
 * Gson deserializer that turns a raw web message into a ShopWebMessage. When the message field is
 * a JSON object, it becomes a generic map. It is also parsed as a Datalayer if it has an ecommerce
 * key, or else as share channels if it has a channels key. Otherwise the message field is read as
 * a string. Failures while parsing the Datalayer or the channels are logged and leave that part
 * null.
 */
package com.callaria.android.web.entities

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import logging.Logger

import java.lang.reflect.Type
import java.util.HashMap

class ShopWebMessageAdapter : JsonDeserializer<ShopWebMessage?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ShopWebMessage? {
        if (json == null || json.isJsonNull) {
            return null
        }

        val jsonObject = json.asJsonObject
        var messageString: Any? = null
        var heapMap: Map<String, Any?>? = null
        var datalayer: Datalayer? = null
        var channels: HashMap<String, ShareChannel>? = null
        // A message that is not an object, such as a plain string, skips all of the object parsing
        // below.
        if (jsonObject.get(MESSAGE_KEY) is JsonObject) {
            messageString = jsonObject.get(MESSAGE_KEY).asJsonObject
            heapMap = Gson().fromJson(jsonObject.get(MESSAGE_KEY).toString(), mapType)
            // The ecommerce key takes priority, so a message with both keys yields a Datalayer and
            // no channels.
            if (messageString.get("ecommerce") != null) {
                try {
                    datalayer = Gson().fromJson(
                        jsonObject.get(MESSAGE_KEY).toString(),
                        Datalayer::class.java
                    )
                } catch (e: Exception){
                    Logger.logError(e)
                }
            } else {
                if (messageString.get("channels") != null) {
                    try {
                        channels = Gson().fromJson(
                            jsonObject.get(MESSAGE_KEY).toString(),
                            ShareChannels::class.java
                        ).channels
                    } catch (e: Exception) {
                        Logger.logError(e)
                    }
                }
            }
        }

        val action = jsonObject.get("action").asString

        // heapMap is null only when the message is not an object, which is when the string
        // fallback applies.
        return ShopWebMessage(
            action,
            heapMap ?: jsonObject.get(MESSAGE_KEY).asString,
            datalayer,
            channels
        )
    }

    /**
     * Lazily built TypeToken that keeps the generic Map type for Gson; it is created once per
     * adapter instance.
     */
    private val mapType: Type by lazy {
        object : TypeToken<Map<String?, Any?>?>() {}.type
    }
    
    companion object {
        private const val MESSAGE_KEY = "message"
    }
}
