/*
 * Carries the sheet's title and url between a Bundle and a SavedStateHandle under the keys "title"
 * and "url"; both are required and non-null.
 */
package de.draveria.android.dragonfly.ui.pdp.detailswebview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the product details web view sheet (generated-style, like its siblings).
 */
data class DetailsWebViewArgs(
    val title: String,
    val url: String
) : NavArgs {
    /**
     * The keys here must match those fromSavedStateHandle reads; renaming one side breaks the
     * other.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsWebViewArgs {
        // Title is checked before url, so when both are missing only the title error is thrown.
        val __title : String?
        if (savedStateHandle.contains("title")) {
            __title = savedStateHandle["title"]
            // A present key holding null throws too; only two non-null strings reach the
            // constructor.
            if (__title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }
        val __url : String?
        if (savedStateHandle.contains("url")) {
            __url = savedStateHandle["url"]
            if (__url == null) {
                throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
        }
            return DetailsWebViewArgs(__title, __url)
        }
    }
}
