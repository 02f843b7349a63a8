/*
 * Builds the navigation request that leads from the category filters home screen to the category
 * selection screen. It carries the chosen category, the currently applied filter and the filter's
 * name. Callers use the companion factory, which hands back the private action typed only as
 * NavDirections. The navigation component then reads actionId and arguments to make the move. The
 * argument Bundle is rebuilt on every read of arguments.
 */
package com.callaria.android.product.plp.filter.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.nav.ColorIds
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import java.io.Serializable

class CategoryFiltersHomeFragmentDirections private constructor() {
  /**
   * Holds the three values for one navigation request; equals, hashCode and toString are written
   * out below instead of being left to the data class.
   */
  private data class ActionToCategoryFiltersSelection(
    val category: Category?,
    val appliedFilter: AppliedFilter?,
    val filterName: String
  ) : NavDirections {
    override val actionId: Int = ColorIds.actionToCategoryFiltersSelection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the held value, so a null category still
        // takes a put branch and is stored as a null entry under "category"; the throw is reached
        // only if Category implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        } else {
          throw UnsupportedOperationException(Category::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as for category: the declared AppliedFilter class picks the branch, and a null
        // filter is stored as a null entry under "appliedFilter".
        if (Parcelable::class.java.isAssignableFrom(AppliedFilter::class.java)) {
          result.putParcelable("appliedFilter", this.appliedFilter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AppliedFilter::class.java)) {
          result.putSerializable("appliedFilter", this.appliedFilter as Serializable?)
        } else {
          throw UnsupportedOperationException(AppliedFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("filterName", this.filterName)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is ActionToCategoryFiltersSelection) {
        return false
      }
      if (category != other.category) {
        return false
      }
      if (appliedFilter != other.appliedFilter) {
        return false
      }
      if (filterName != other.filterName) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      // Starts from 0 and folds each field in with a multiplier of 31, counting a null as 0; for
      // example, null category, null filter and filterName "a" give 0, then 0, then 31*0+97 = 97.
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + (appliedFilter?.hashCode() ?: 0)
      result = 31 * result + filterName.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionCategoryFiltersHomeFragmentToCategoryFiltersSelectionFragment(category=${category}, appliedFilter=${appliedFilter}, filterName=${filterName})"
  }

  companion object {
    /**
     * The only way to obtain this action, since both the outer constructor and the action class
     * are private; filterName must be non-null, while category and appliedFilter may be null.
     */
    public fun toCategoryFiltersSelection(
      category: Category?,
      appliedFilter: AppliedFilter?,
      filterName: String
    ): NavDirections = ActionToCategoryFiltersSelection(category, appliedFilter, filterName)
  }
}
