package com.callaria.android.looks.filter

import android.os.Parcelable
import app.catalog.WelnoTec
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelnoTecParcel(
    val id: String,
    val urlKey: String? = null,
    val name: String,
    val trackingName: String,
    val link: String,
    val isSelected: Boolean = false
) : Parcelable {

    /**
     * Copies every field one to one, and fromWelnoTec is the exact inverse. A new field must be
     * added to both or it is silently dropped.
     */
    fun toWelnoTec(): WelnoTec {
        return WelnoTec(
            id = id,
            urlKey = urlKey,
            name = name,
            trackingName = trackingName,
            link = link,
            isSelected = isSelected
        )
    }

    companion object {

        /**
         * Shared placeholder with null urlKey and isSelected false, handed out when no real filter
         * is chosen.
         */
        private val EMPTY = WelnoTecParcel("", name = "", trackingName = "", link = "")

        val empty: WelnoTecParcel
            get() = EMPTY

        fun fromWelnoTec(welnoTec: WelnoTec): WelnoTecParcel {
            return WelnoTecParcel(
                id = welnoTec.id,
                urlKey = welnoTec.urlKey,
                name = welnoTec.name,
                trackingName = welnoTec.trackingName,
                link = welnoTec.link,
                isSelected = welnoTec.isSelected
            )
        }
    }
}
