/*
 * Copies a menu redirect's title and href unchanged into a MenuRedirect; both are non-null, so
 * mapping never returns null.
 */
package com.callaria.android.data.entity.dto

import app.menu.model.MenuRedirect
import com.callaria.android.data.entity.Mappable

data class RedirectDto(
    val title: String,
    val href: String,
) : Mappable<MenuRedirect> {
    override fun map(): MenuRedirect =
        MenuRedirect(
            title = title,
            href = href,
        )
}
