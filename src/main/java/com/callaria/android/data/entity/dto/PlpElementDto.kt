/*
 * Sealed base holding a type string, which subclasses map to PlpItem.
 */
package com.callaria.android.data.entity.dto

import app.catalog.PlpItem
import com.callaria.android.data.entity.Mappable

sealed class PlpElementDto(open val type: String) : Mappable<PlpItem>
