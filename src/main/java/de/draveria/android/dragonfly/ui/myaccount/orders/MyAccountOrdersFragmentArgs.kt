/*
 * Carries the four navigation arguments of the orders screen and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle writes each value under a fixed key, and fromBundle and
 * fromSavedStateHandle read the same keys back, so the key strings must match across all three.
 * Both readers check the arguments in declaration order and throw on the first one that is missing
 * or null, so no partly built object is returned. The two object-typed arguments are stored as
 * Parcelable or Serializable, chosen at runtime from their declared class.
 */
package de.draveria.android.dragonfly.ui.myaccount.orders

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.io.Serializable

data class MyAccountOrdersFragmentArgs(
    val url: String,
    val title: Int,
    val trackingScreenType: ScreenType,
    val navigationDestination: NavigationDestination,
) : NavArgs {
    /**
     * Writes every argument under the same key that both readers look up; the integer title is
     * stored with putInt, so no null check applies to it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", url)
        result.putInt("title", title)
        // The storage form is picked from the declared class, not from the value, so it is the
        // same on every call; an enum class counts as Serializable and takes the second branch,
        // and a type that is neither throws before the bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(ScreenType::class.java)) {
            result.putParcelable("trackingScreenType", trackingScreenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenType::class.java)) {
            result.putSerializable("trackingScreenType", trackingScreenType as Serializable)
        } else {
            throw UnsupportedOperationException(ScreenType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
            result.putParcelable("navigationDestination", navigationDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
            result.putSerializable("navigationDestination", navigationDestination as Serializable)
        } else {
            throw UnsupportedOperationException(NavigationDestination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a bundle, throwing IllegalArgumentException both when a key
         * is absent and when a key is present but holds null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyAccountOrdersFragmentArgs {
            // The bundle's class loader is set to this class's loader so that app-defined
            // Parcelable or Serializable values can be unmarshalled by the get calls below.
            bundle.classLoader = MyAccountOrdersFragmentArgs::class.java.classLoader
            val __url : String? = if (bundle.containsKey("url")) { bundle.getString("url") } else { throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue") }
            requireNotNull(__url  ) { "Argument \"url\" is marked as non-null but was passed a null value." }
            // The key check comes first because getInt returns 0 for an absent key, which would
            // otherwise pass silently as a title of 0.
            val __title : Int = if (bundle.containsKey("title")) { bundle.getInt("title") } else { throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue") }
            // The value is read untyped and cast to the nullable type; a value of another type
            // makes the cast throw ClassCastException, while a stored null is caught by the
            // requireNotNull below.
            val __trackingScreenType : ScreenType? = if (bundle.containsKey("trackingScreenType")) {
                when {
                    Parcelable::class.java.isAssignableFrom(ScreenType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ScreenType::class.java) -> bundle.get("trackingScreenType") as ScreenType?
                    else -> throw UnsupportedOperationException(ScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingScreenType\" is missing and does not have an android:defaultValue")
            }
            requireNotNull(__trackingScreenType  ) { "Argument \"trackingScreenType\" is marked as non-null but was passed a null value." }
            var __navigationDestination : NavigationDestination? = if (bundle.containsKey("navigationDestination")) {
                when {
                    Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationDestination::class.java) -> bundle.get("navigationDestination") as NavigationDestination?
                    else -> throw UnsupportedOperationException(NavigationDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navigationDestination\" is missing and does not have an android:defaultValue")
            }
            requireNotNull(__navigationDestination  ) { "Argument \"navigationDestination\" is marked as non-null but was passed a null value." }
            // Reaching here means all four values were present and non-null, checked in the order
            // url, title, screen type, destination.
            return MyAccountOrdersFragmentArgs(__url, __title, __trackingScreenType, __navigationDestination)
        }

        /**
         * Reads the same four keys from a SavedStateHandle, as the view model does; each value's
         * type comes from the declared local it is assigned to, and the first missing or null key
         * ends the call with an exception.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyAccountOrdersFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : Int?
            if (savedStateHandle.contains("title")) {
                // Unlike the bundle path, where getInt would give 0 for a stored null, a null
                // title here is rejected.
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __trackingScreenType : ScreenType?
            if (savedStateHandle.contains("trackingScreenType")) {
                // The class check runs only after the key is found, so a missing key is reported
                // as missing even for an unsupported type.
                if (Parcelable::class.java.isAssignableFrom(ScreenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ScreenType::class.java)) {
                    __trackingScreenType = savedStateHandle["trackingScreenType"]
                } else {
                    throw UnsupportedOperationException(ScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trackingScreenType == null) {
                    throw IllegalArgumentException("Argument \"trackingScreenType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingScreenType\" is missing and does not have an android:defaultValue")
            }
            val __navigationDestination : NavigationDestination?
            if (savedStateHandle.contains("navigationDestination")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavigationDestination::class.java)) {
                    __navigationDestination = savedStateHandle["navigationDestination"]
                } else {
                    throw UnsupportedOperationException(NavigationDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navigationDestination == null) {
                    throw IllegalArgumentException("Argument \"navigationDestination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navigationDestination\" is missing and does not have an android:defaultValue")
            }
            return MyAccountOrdersFragmentArgs(__url, __title, __trackingScreenType, __navigationDestination)
        }
    }
}
