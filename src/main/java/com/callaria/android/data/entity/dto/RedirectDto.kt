package com.callaria.android.data.entity.dto

import app.menu.model.MenuRedirect as Redirect
import com.callaria.android.data.entity.Mappable

data class RedirectDto(
    val title: String,
    val href: String,
) : Mappable<Redirect> {
    /**
     * Narrows the return type to non-null; title and href pass through unchanged.
     */
    override fun map(): Redirect =
        Redirect(
            title = title,
            href = href,
        )
}
