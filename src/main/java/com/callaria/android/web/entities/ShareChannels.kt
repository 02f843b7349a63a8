/*
 * Wrapper that Gson fills from a message object's channels field, keyed by channel name.
 */
package com.callaria.android.web.entities

import java.util.HashMap

data class ShareChannels(
    val channels: HashMap<String, ShareChannel>
)
