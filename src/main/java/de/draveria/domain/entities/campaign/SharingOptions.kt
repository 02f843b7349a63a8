package de.draveria.domain.entities.campaign

import share.ShareChannel

/**
 * Channels keyed by string; HashMap iteration order is not guaranteed.
 */
data class SharingOptions(
    val channels: HashMap<String, ShareChannel>
)
