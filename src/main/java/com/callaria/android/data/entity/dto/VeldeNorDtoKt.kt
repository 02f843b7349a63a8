@file:JvmName("VeldeNorDtoKt")

package com.callaria.android.data.entity.dto

/**
 * Images key that VeldeNorDto.map requires; without this entry no VeldeNor is built.
 */
const val MOOD_IMAGE = "mood"
