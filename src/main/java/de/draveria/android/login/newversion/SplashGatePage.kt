/*
 * Lists the splash gate pages in display order, and the activity indexes values() by page position
 * to pick each message and icon. imageRes defaults to 0, which hasImage treats as no icon.
 */
package de.draveria.android.login.newversion

import ik.DrawableRes
import ik.StringRes

enum class SplashGatePage(val textRes: Int,
                          val titleRes: Int,
                          val imageRes: Int = 0) {

    /**
     * Only two resources are passed here, so imageRes is 0 and hasImage is false. This page's icon
     * scales out and stays hidden.
     */
    PAGE_1(StringRes.splash_gate_message_1, DrawableRes.splash_gate_image_1),
    PAGE_2(StringRes.splash_gate_message_2, DrawableRes.splash_gate_image_2, DrawableRes.splash_gate_icon_2),
    PAGE_3(StringRes.splash_gate_message_3, DrawableRes.splash_gate_image_3, DrawableRes.splash_gate_icon_3),
    PAGE_4(StringRes.splash_gate_message_4, DrawableRes.splash_gate_image_4, DrawableRes.splash_gate_icon_4);

    val hasImage: Boolean
        get() = imageRes != 0

    companion object {
        fun getTitleResList(): List<Int> {
            return values().map { it.titleRes }
        }
    }
}
