/*
 * Names the two directions a look-to-look transition can take.
 */
package com.callaria.android.looks.details

enum class AnimationDirection {
    PREVIOUS,
    NEXT
}
