/*
 * Builds the navigation action from the look list to the filters screen, carrying the filter array
 * as its only argument. The array is written into a fresh Bundle under the key "lookFilters" on
 * each read of arguments, and two actions compare equal when their arrays hold equal elements in
 * the same order.
 */
package com.callaria.android.looks.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.callaria.android.looks.filter.WelnoTecParcel
import resources.R

class LookListFragmentDirections {
  private class ActionLlpFragmentToFiltersFragment(
    private val lookFilters: Array<WelnoTecParcel>,
  ) : NavDirections {
    override val actionId: Int = R.id.action_llp_to_filters

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving screen must read the array back with this same "lookFilters" key.
        result.putParcelableArray("lookFilters", this.lookFilters as Array<out
            Parcelable>)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLlpFragmentToFiltersFragment) return false
      // Arrays compare by identity with ==, so contentEquals is used to match element by element,
      // consistent with contentHashCode below.
      if (!lookFilters.contentEquals(other.lookFilters)) return false
      return true
    }

    override fun hashCode(): Int {
      return lookFilters.contentHashCode()
    }

    override fun toString(): String =
        "ActionLlpFragmentToFiltersFragment(lookFilters=${lookFilters.contentToString()})"
  }

  public companion object {
    public fun actionLlpToFilters(lookFilters: Array<WelnoTecParcel>): NavDirections =
        ActionLlpFragmentToFiltersFragment(lookFilters)
  }
}
