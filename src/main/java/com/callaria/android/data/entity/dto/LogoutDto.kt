/*
 * Holds a single isLoggedIn flag, with no mapping of its own.
 */
package com.callaria.android.data.entity.dto

data class LogoutDto(val isLoggedIn: Boolean)
