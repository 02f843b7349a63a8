/*
 * Parsed web message: an action, its payload, and an optional Datalayer or share channel map.
 */
package com.callaria.android.web.entities

import java.util.HashMap

data class ShopWebMessage(
    val action: String,
    val message: Any,
    val datalayer: Datalayer?,
    val channels: HashMap<String, ShareChannel>?
)
