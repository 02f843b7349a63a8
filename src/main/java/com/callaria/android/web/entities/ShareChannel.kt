/*
 * Holds one share target's optional link, body text and subject, each null when absent.
 */
package com.callaria.android.web.entities

data class ShareChannel(
    val link: String? = null,
    val body: String? = null,
    val subject: String? = null
)
