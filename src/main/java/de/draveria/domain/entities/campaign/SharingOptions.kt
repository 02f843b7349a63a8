/*
 * Holds share channels in a mutable hash map keyed by string.
 */
package de.draveria.domain.entities.campaign

import com.callaria.android.web.entities.ShareChannel

data class SharingOptions(
    val channels: HashMap<String, ShareChannel>
)
