/*
 * Moves the reset link between a Bundle and a SavedStateHandle under the key "url"; toBundle
 * writes the key that fromSavedStateHandle later requires.
 */
package de.draveria.android.dragonfly.ui.newpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the new-password screen (generated-style, like its siblings): the reset link url.
 */
data class NewPasswordArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewPasswordArgs {
        val __url : String?
        if (savedStateHandle.contains("url")) {
            // An absent key and a key present with a null value both throw
            // IllegalArgumentException, so the constructor below only ever receives a non-null
            // url.
            __url = savedStateHandle["url"]
            if (__url == null) {
                throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
        }
            return NewPasswordArgs(__url)
        }
    }
}
