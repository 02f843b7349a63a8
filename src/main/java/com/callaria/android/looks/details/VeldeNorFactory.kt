/*
 * Builds navigation actions from the look details screen to the next or previous look. Both
 * NavDirections classes are private, so the companion's two functions are the only way to create
 * them. Each pairs a fixed action id with a Bundle holding the look URL and the flag under the
 * keys "lookUrl" and "fromPreviousOrNextLook", which the destination must read by those same
 * names.
 */
package com.callaria.android.looks.details

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

class VeldeNorFactory {

    companion object {

        fun createNextVeldeNor(lookUrl: String, fromPreviousOrNextLook: Boolean): NavDirections {
            return NextVeldeNor(lookUrl, fromPreviousOrNextLook)
        }

        fun createPreviousVeldeNor(lookUrl: String, fromPreviousOrNextLook: Boolean): NavDirections {
            return PreviousVeldeNor(lookUrl, fromPreviousOrNextLook)
        }
    }

    private data class NextVeldeNor(
        private val lookUrl: String,
        private val fromPreviousOrNextLook: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.ldpFragmentToNextVeldeNor
        /**
         * A new Bundle is built on every read, so callers never share or mutate one another's
         * arguments.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("lookUrl", lookUrl)
                    putBoolean("fromPreviousOrNextLook", fromPreviousOrNextLook)
                }
            }

        /**
         * Replaces the data class default so log output names the navigation action rather than
         * the private class.
         */
        override fun toString(): String =
            "LdpFragmentToNextVeldeNor(lookUrl=$lookUrl, fromPreviousOrNextLook=$fromPreviousOrNextLook)"
    }

    private data class PreviousVeldeNor(
        private val lookUrl: String,
        private val fromPreviousOrNextLook: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.ldpFragmentToPreviousVeldeNor
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("lookUrl", lookUrl)
                    putBoolean("fromPreviousOrNextLook", fromPreviousOrNextLook)
                }
            }

        override fun toString(): String =
            "LdpFragmentToPreviousVeldeNor(lookUrl=$lookUrl, fromPreviousOrNextLook=$fromPreviousOrNextLook)"
    }
}
