/*
 * Lists the share targets, pairing each identifier string with the Android package name that
 * handles it.
 */
package com.callaria.android.web.entities

enum class ShareChannelOptions(val identifier: String, val packageName: String) {
    CLIPBOARD("clipboard", ""),
    MAIL("mail", "com.android.email"),
    /**
     * Uses the same "mail" identifier as MAIL, so only the package name tells the two apart.
     */
    GMAIL("mail", "com.google.android.gm"),
    FACEBOOK("facebook", "com.facebook.katana"),
    MESSENGER("messenger", "com.facebook.orca"),
    WHATSAPP("whatsapp", "com.whatsapp"),
    SMS("sms", "com.android.mms"),
    TWITTER("twitter", "com.twitter.android"),
    PINTEREST("pinterest", "com.pinterest"),
    UNKNOWN("unknown", "")
}
