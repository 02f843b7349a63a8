package de.draveria.shared.web.entities

import java.util.HashMap

import com.callaria.android.web.entities.ShareChannel

/**
 * ShopWebMessageAdapter fills at most one of datalayer and channels for each message.
 */
data class ShopWebMessage(
    val action: String,
    val message: Any,
    val datalayer: Datalayer?,
    val channels: HashMap<String, ShareChannel>? // channel map taken from the message while deserializing in ShopWebMessageAdapter.kt
)
