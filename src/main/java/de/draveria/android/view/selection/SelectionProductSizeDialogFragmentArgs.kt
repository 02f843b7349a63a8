/*
 * Reads the dialog's three navigation arguments from a Bundle and throws IllegalArgumentException
 * when any key is absent or a non-null one holds null.
 */
package de.draveria.android.view.selection

import android.os.Bundle
import androidx.navigation.NavArgs
import de.draveria.android.view.selection.SelectionProductSizeDialogFragment.ProductSizeSelectionItem

/**
 * The generated equals and hashCode compare selectionItems by array reference, not by element
 * contents.
 */
data class SelectionProductSizeDialogFragmentArgs(
  val title: String,
  val selectionItems: Array<ProductSizeSelectionItem>,
  val selectedItem: String?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectionProductSizeDialogFragmentArgs {
      // Lets the Bundle unparcel ProductSizeSelectionItem with this class's loader before the
      // array is read.
      bundle.classLoader = SelectionProductSizeDialogFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __selectionItems : Array<ProductSizeSelectionItem>?
      if (bundle.containsKey("selectionItems")) {
        val selectionItemsParcelable =
            bundle.getParcelableArray("selectionItems")
        if (selectionItemsParcelable != null) {
          // Copies the Parcelable array into a typed array; an element of any other type throws
          // ClassCastException here.
          __selectionItems = Array(selectionItemsParcelable.size) {
              selectionItemsParcelable[it] as ProductSizeSelectionItem }
        } else {
          throw IllegalArgumentException("Argument \"selectionItems\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectionItems\" is missing and does not have an android:defaultValue")
      }
      // The key must be present, but its value may be null, meaning no size is preselected. A
      // bundle without the key throws even though null is accepted.
      val __selectedItem : String?
      if (bundle.containsKey("selectedItem")) {
        __selectedItem = bundle.getString("selectedItem")
      } else {
        throw IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue")
      }
      return SelectionProductSizeDialogFragmentArgs(__title, __selectionItems, __selectedItem)
    }
  }
}
