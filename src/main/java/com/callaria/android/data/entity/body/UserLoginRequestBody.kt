/*
 * Login request payload of username and password, both of which may be null.
 */
package com.callaria.android.data.entity.body

data class UserLoginRequestBody(
    val username: String?,
    val password: String?
)
