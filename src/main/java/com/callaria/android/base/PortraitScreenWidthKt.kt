package com.callaria.android.base

import android.content.Context
import kotlin.math.min

/**
 * The screen's width as in portrait, whatever the current orientation: the shorter side.
 */
fun Context.getPortraitScreenWidth(): Int =
    resources.displayMetrics.let { min(it.widthPixels, it.heightPixels) }
