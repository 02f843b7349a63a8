/*
 * Turns a link into assembly service info only when its rel marks it as a webview popup.
 */
package com.callaria.android.data.entity.dto

import app.catalog.AssemblyServiceInfo
import com.callaria.android.data.entity.Mappable

data class AssemblyServiceInfoDto(
    val link: LinkDto?
) : Mappable<AssemblyServiceInfo?> {
    override fun map(): AssemblyServiceInfo? {
        // Any other rel, a null link or a null href gives null.
        return link?.takeIf { it.rel == "webview_popup" }?.href
            ?.let { AssemblyServiceInfo(it) }
    }
}
