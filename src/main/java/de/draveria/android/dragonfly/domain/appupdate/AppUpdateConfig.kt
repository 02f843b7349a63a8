/*
 * Holds an app update message: id, title, body, a call-to-action button, an image and whether the
 * user may dismiss it. The companion carries one sample whose button opens a store link through a
 * NavigateToDeepLink event.
 */
package de.draveria.android.dragonfly.domain.appupdate

import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.android.dragonfly.domain.entities.components.CtaButton
import de.draveria.android.dragonfly.domain.entities.components.CtaButtonStyle
import java.io.Serializable

/**
 * Carries the kotlinx annotation and also implements java.io.Serializable, so the value can go
 * through both kotlinx serialization and Java object serialization; both need CtaButton and Image
 * to support them too.
 */
@kotlinx.serialization.Serializable
data class AppUpdateConfig(
    val id: String,
    val title: String,
    val body: String,
    val dismissible: Boolean,
    val button: CtaButton,
    val image: Image,
): Serializable {
    companion object {
        /**
         * Built once, on first access to the companion; run keeps button and image local to this
         * block.
         */
        val example: AppUpdateConfig = run {
            val button = CtaButton(
                title = "Jetzt herunterladen",
                style = CtaButtonStyle.PRIMARY,
                events = Events(
                    listOf(
                        NavigateToDeepLink("https://play.google.com/store/apps/details?id=com.example.app"),
                    )
                ),
            )
            // At 1400 by 2000 pixels the image is portrait, with a width-to-height ratio of 0.7.
            val image = Image(
                url = "https://cdn.example/images/app_update.png",
                width = 1400,
                height = 2000
            )
            AppUpdateConfig(
                id = "message_id",
                title = "Wir ziehen um",
                body = "Diese App wird bald nicht mehr verfügbar sein. Lade dir unsere Casaluna App herunter, um weiterhin das beste Shoppingerlebnis zu genießen - jetzt mit noch exklusiveren Angeboten!",
                dismissible = true,
                button = button,
                image = image,
            )
        }
    }
}
