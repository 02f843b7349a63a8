/*
 * Gson maps the JSON "applinks" object onto appLinksDto, this class's only field.
 */
package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.AppLinksDto
import com.google.gson.annotations.SerializedName

data class AssociationFile(
    @SerializedName("applinks")
    val appLinksDto: AppLinksDto
)
