package de.draveria.shared.web.entities

import java.util.HashMap

import com.callaria.android.web.entities.ShareChannel

/**
 * Holds the channel list found within the message block of a shop web message.
 * The message is deserialized into this map by ShopWebMessageAdapter.
 */
data class ShareChannels(val channels: HashMap<String, ShareChannel>)
