/*
 * Lists the permissions the app names, each paired with its Android manifest permission string.
 */
package com.callaria.android.permissions

import android.Manifest

enum class ShopAppPermission(
    val stringValue: String,
) {

    CAMERA(Manifest.permission.CAMERA),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
}
