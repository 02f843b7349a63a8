/*
 * Builds the navigation request that opens the category selection screen again on top of itself.
 * The selection screen sends this when a tapped category has subcategories, so the user can drill
 * one level deeper. It carries the same three values as the home-screen action and writes them
 * under the same Bundle keys. The receiving screen therefore reads its arguments the same way
 * whichever way it was reached.
 */
package com.callaria.android.product.plp.filter.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.nav.ColorIds
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import java.io.Serializable

class CategoryFiltersSelectionFragmentDirections private constructor() {
  private data class ActionToSelf(
    val category: Category?,
    val appliedFilter: AppliedFilter?,
    val filterName: String
  ) : NavDirections {
    /**
     * Points at ColorIds.actionToSelf, so navigating with this object pushes a new instance of the
     * current destination instead of replacing it.
     */
    override val actionId: Int = ColorIds.actionToSelf

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends only on Category's declared type, so a null category is still
        // written, as a null Parcelable or Serializable entry.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        } else {
          throw UnsupportedOperationException(Category::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
      // The type check also guarantees that the field reads below compare the two actions field by
      // field.
      if (other == null || other !is ActionToSelf) {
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
      // Equal actions give equal hashes, because each field feeds the 31-based fold in the same
      // order and null counts as 0.
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + (appliedFilter?.hashCode() ?: 0)
      result = 31 * result + filterName.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionCategoryFiltersSelectionFragmentSelf(category=${category}, appliedFilter=${appliedFilter}, filterName=${filterName})"
  }

  companion object {
    /**
     * Passing the current appliedFilter and filterName on unchanged keeps one filter context
     * through every level of drill-down.
     */
    public fun toSelf(
      category: Category?,
      appliedFilter: AppliedFilter?,
      filterName: String
    ): NavDirections = ActionToSelf(category, appliedFilter, filterName)
  }
}
