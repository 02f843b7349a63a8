/*
 * Builds the navigation directions the product list screen can trigger, only through companion
 * factory methods, since the private constructor blocks instantiation. Two private classes each
 * carry one string, which is put into a fresh Bundle under a fixed key whenever arguments is read.
 * Back and filter moves are bare action ids wrapped in ActionOnlyNavDirections. Both private
 * classes compare and hash by their string alone, so equal strings give equal directions.
 */
package com.callaria.android.product.plp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.nav.ColorIds

class PlpDirections private constructor() {
    private class EnergyEfficiencyOverlayAction(
        private val energyEfficiencyImageUrl: String
    ) : NavDirections {
        override val actionId: Int
            get() = ColorIds.actionPlpFragmentToEnergyEfficiencyOverlayFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("energy_efficiency_image_url", this.energyEfficiencyImageUrl)
                return result
            }

        /**
         * Equality rests on the image url alone, and the class check keeps a WebPageAction holding
         * the same string unequal to this overlay.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EnergyEfficiencyOverlayAction) return false
            if (this.energyEfficiencyImageUrl != other.energyEfficiencyImageUrl) return false
            return true
        }

        override fun hashCode(): Int {
            return this.energyEfficiencyImageUrl.hashCode()
        }

        override fun toString(): String =
            "ActionPlpFragmentToEnergyEfficiencyOverlayFragment(energyEfficiencyImageUrl=$energyEfficiencyImageUrl)"
    }

    private class WebPageAction(
        private val url: String
    ) : NavDirections {
        override val actionId: Int
            get() = ColorIds.actionPlpToWebPage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebPageAction) return false
            if (this.url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            return this.url.hashCode()
        }

        override fun toString(): String = "ActionPlpToWebPage(url=$url)"
    }

    companion object {
        fun energyEfficiencyOverlay(energyEfficiencyImageUrl: String): NavDirections =
            EnergyEfficiencyOverlayAction(energyEfficiencyImageUrl)

        /**
         * Carries only an action id, with no arguments.
         */
        fun backAction(): NavDirections = ActionOnlyNavDirections(ColorIds.backAction)

        fun toFilters(): NavDirections = ActionOnlyNavDirections(ColorIds.actionPlpToFilters)

        /**
         * Each call makes a new WebPageAction, yet two calls with the same url still give equal
         * directions.
         */
        fun toWebPage(url: String): NavDirections = WebPageAction(url)
    }
}
