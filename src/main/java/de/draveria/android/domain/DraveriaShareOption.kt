/*
 * Lists seven share targets, each with a display name, a service type, an Android package name and
 * a weight; GMAIL and EMAIL share the service type "mail".
 */
package de.draveria.android.domain

enum class DraveriaShareOption(
    private val serviceName: String,
    val serviceType: String,
    val packageName: String,
    private val weight: Float
) {
    FACEBOOK("Facebook", "facebook", "com.facebook.katana", 6.0f),
    MESSENGER("FacebookMessenger", "messenger", "com.facebook.orca", 5.5f),
    WHATSAPP("WhatsApp", "whatsapp", "com.whatsapp", 5.0f),
    GMAIL("Gmail", "mail", "com.google.android.gm", 4.0f),
    EMAIL("Email", "mail", "com.android.email", 3.0f),
    SMS("SMS", "sms", "com.android.mms", 2.0f),
    TWITTER("Twitter", "twitter", "com.twitter.android", 1.0f);
}
