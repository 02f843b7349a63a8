/*
 * Maps each display style to the lowercase type string it carries.
 */
package com.callaria.android.domain.entity

enum class DisplayStyle(
    val type: String
) {
    NORMAL("normal"),
    HERO_LEFT("hero_left"),
    HERO_RIGHT("hero_right")
}
