/*
 * Builds the NavDirections for the three navigation actions out of the filter screen. Each
 * direction carries filterName, and the selection action also carries selectionType, as Bundle
 * arguments. The constructor and the action classes are private, so callers can only use the
 * companion factories, which return the plain NavDirections interface. Equality and hashing depend
 * only on the action class and its argument values, so two directions with the same arguments
 * compare equal.
 */
package com.callaria.android.product.plp.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import app.nav.R

class PlpFiltersFragmentDirections private constructor() {
  private class ToBrandFiltersAction(
    private val filterName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_filtersFragment_to_brandFiltersFragment

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        putString("filterName", this@ToBrandFiltersAction.filterName)
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing classes means directions of different action types are never equal, even when
      // their filterName values match.
      if (javaClass != other?.javaClass) return false

      other as ToBrandFiltersAction

      if (filterName != other.filterName) return false

      return true
    }

    override fun hashCode(): Int = filterName.hashCode()

    override fun toString(): String = "ActionFiltersFragmentToBrandFiltersFragment(filterName=$filterName)"
  }

  private class ToCategoryFiltersHomeAction(
    private val filterName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_filtersFragment_to_categoryFiltersHomeFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("filterName", this@ToCategoryFiltersHomeAction.filterName)
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ToCategoryFiltersHomeAction

      if (filterName != other.filterName) return false

      return true
    }

    override fun hashCode(): Int = filterName.hashCode()

    override fun toString(): String = "ActionFiltersFragmentToCategoryFiltersHomeFragment(filterName=$filterName)"
  }

  private class ToFilterSelectionAction(
    private val filterName: String,
    private val selectionType: Int
  ) : NavDirections {
    /**
     * The destination screen receives the same filterName string key as the other two actions.
     */
    override val actionId: Int = R.id.action_filtersFragment_to_filterSelectionFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("filterName", this@ToFilterSelectionAction.filterName)
        // The fragment passes 0 for single selection and 1 for multi selection; no other range is
        // enforced here.
        putInt("selectionType", this@ToFilterSelectionAction.selectionType)
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ToFilterSelectionAction

      if (filterName != other.filterName) return false
      if (selectionType != other.selectionType) return false

      return true
    }

    /**
     * Combines both fields with the multiplier 31. Example: if filterName hashes to h and
     * selectionType is 1, the result is 31 * h + 1, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
      var result = filterName.hashCode()
      result = 31 * result + selectionType.hashCode()
      return result
    }

    override fun toString(): String = "ActionFiltersFragmentToFilterSelectionFragment(filterName=$filterName, selectionType=$selectionType)"
  }

  companion object {
    /**
     * Each factory returns the interface type, so the concrete action class stays private to this
     * file.
     */
    fun toBrandFilters(filterName: String): NavDirections = ToBrandFiltersAction(filterName)

    fun toCategoryFiltersHome(filterName: String): NavDirections = ToCategoryFiltersHomeAction(filterName)

    fun toFilterSelection(filterName: String, selectionType: Int): NavDirections = ToFilterSelectionAction(
        filterName, selectionType)
  }
}
