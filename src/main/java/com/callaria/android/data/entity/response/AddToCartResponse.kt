/*
 * Carries only a nullable list of LinkDto entries, with no success flag or errors.
 */
package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.LinkDto

data class AddToCartResponse(
    val links: List<LinkDto>?
)
