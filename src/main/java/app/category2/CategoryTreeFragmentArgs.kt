/*
 * Reads the navigation arguments for the category tree screen from a Bundle. Both arguments are
 * optional, and a missing key yields null.
 */
package app.category2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.callaria.android.domain.category.Category
import java.io.Serializable

public data class CategoryTreeFragmentArgs(
  public val category: Category? = null,
  public val categoryUrl: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CategoryTreeFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the Category value using this app's
      // classes.
      bundle.classLoader = CategoryTreeFragmentArgs::class.java.classLoader
      val _category : Category?
      if (bundle.containsKey("category")) {
        // This check runs at runtime on the Category class. If Category is neither Parcelable nor
        // Serializable, a bundle that contains the category key throws instead of casting the
        // value.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
            Serializable::class.java.isAssignableFrom(Category::class.java)) {
          _category = bundle.get("category") as Category?
        } else {
          throw UnsupportedOperationException(Category::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _category = null
      }
      val _categoryUrl : String?
      if (bundle.containsKey("categoryUrl")) {
        _categoryUrl = bundle.getString("categoryUrl")
      } else {
        _categoryUrl = null
      }
      return CategoryTreeFragmentArgs(_category, _categoryUrl)
    }
  }
}
