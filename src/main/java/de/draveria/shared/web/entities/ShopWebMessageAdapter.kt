package de.draveria.shared.web.entities

import com.google.gson.reflect.TypeToken

import f9.d_2
import f9.h_2
import f9.i_2
import f9.j_2
import f9.l_2

import java.lang.reflect.Type

import nn.a_2

class ShopWebMessageAdapter : i_2<ShopWebMessage> {
    private val mapType: Type by lazy {object : TypeToken<Map<String, Any>>() { }.type }

    override fun deserialize(
        json: j_2?,
        typeOfT: Type?,
        context: h_2?
    ): ShopWebMessage? {
        (json?.takeUnless { it.t() })?.let { json: j_2 ->
            var dataLayer: Datalayer? = null
            var messageMap: Map<String, *>? = null
            var channels: ShareChannels? = null

            if (json.n().y(MESSAGE_KEY) is l_2) {
                val messageJson = json.n().y(MESSAGE_KEY).n()
                messageMap = d_2().m(json.n().y(MESSAGE_KEY).toString(), mapType) as Map<String, *>

                // Only one branch runs, so a message holding "ecommerce" never fills channels,
                // even if it also holds "channels".
                when {
                    messageJson.y("ecommerce") != null -> {
                        // A parse failure is logged and leaves the field null instead of failing
                        // the whole message.
                        try {
                            dataLayer = d_2().l(json.n().y(MESSAGE_KEY).toString(), Datalayer::class.java)
                        } catch (e: Exception) {
                            a_2.a.d(e)
                        }
                    }
                    messageJson.y("channels") != null -> {
                        try {
                            channels = d_2().l(json.n().y(MESSAGE_KEY).toString(), ShareChannels::class.java)
                        } catch (e: Exception) {
                            a_2.a.d(e)
                        }
                    }
                }
            }

            return ShopWebMessage(
                action = json.n().y("action").p(),
                message = messageMap ?: json.n().y(MESSAGE_KEY).p(),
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
