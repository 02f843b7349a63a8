/*
 * Abstract typed key-value store whose keys compare by name alone, with conversions into DataStore
 * MutablePreferences that are built from a copy of its map.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

abstract class Preferences {
    abstract fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    /**
     * The type parameter plays no part in equality, so two keys with the same name but different
     * types are equal and share one map slot.
     */
    class Key<T>(val name: String) {
        override fun equals(other: Any?): Boolean {
            if (other !is Key<*>) {
                return false
            }
            return name == other.name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    /**
     * Both properties start as null and have private setters, so nothing outside the class can
     * assign them.
     */
    class PreferencePair<T> {
        var key: Key<T>? = null
            private set

        var value: T? = null
            private set
    }

    /**
     * toMutableMap copies asMap, so edits to the result do not reach this map; false leaves the
     * result editable, while the true below creates it frozen.
     */
    fun toMutablePreferences(): MutablePreferences {
        return MutablePreferences(this.asMap().toMutableMap(), false)
    }

    fun toPreferences(): Preferences {
        return MutablePreferences(this.asMap().toMutableMap(), true)
    }
}
