/*
 * Holds the per-field login error lists that UserLoginDto.map reads.
 */
package com.callaria.android.data.entity.dto

data class UserLoginErrorDto(
    val password: List<String>,
    val email: List<String>,
    val facebook: List<String>
)
