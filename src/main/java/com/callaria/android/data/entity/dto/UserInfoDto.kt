/*
 * Maps user account fields into a UserInfo that is never null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.UserInfo
import com.callaria.android.data.entity.Mappable

data class UserInfoDto(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val isLoggedIn: Boolean,
    val email: String?,
    val loginHash: String?
) : Mappable<UserInfo> {
    /**
     * Each null string field becomes an empty string instead of rejecting the user; isLoggedIn is
     * copied unchanged.
     */
    override fun map(): UserInfo {
        return UserInfo(
            id = id.orEmpty(),
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            isLoggedIn = isLoggedIn,
            email = email.orEmpty(),
            loginHash = loginHash.orEmpty()
        )
    }
}
