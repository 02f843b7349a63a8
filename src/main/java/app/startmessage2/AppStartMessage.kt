package app.startmessage2

/** App start message model. */

data class AppStartMessage(
    val id: String,
    val title: String?,
    val body: String?,
    val ctaText: String?,
    val ctaUrl: String,
    val dismissible: Boolean,
    val imageUrl: String?,
    val imageHeight: Int,
    val imageWidth: Int
)
