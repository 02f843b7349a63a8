/*
 * Maps app-level permission names to Android manifest permission strings.
 */
package de.draveria.android.permission

import android.Manifest

enum class ClubAppPermission(private val asString: String) {
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS);
}
