/*
 * Carries one app's resolve info and label, plus callbacks for accept, decline and dismiss.
 */
package de.draveria.android.domain.web

import android.content.pm.ResolveInfo

data class ExternalAppOpenDialogEvent(
    val resolveInfo: ResolveInfo,
    val appName: String,
    val acceptAction: () -> Unit = {},
    val declineAction: () -> Unit = {},
    val dismissAction: () -> Unit = {},
)
