/*
 * Turns lists of TwoMHObject into JSON and back with the injected Gson. A TypeToken supplies the
 * generic list type.
 */
package product.twomh

import com.google.gson.reflect.TypeToken
import de.draveria.domain.entities.product.TwoMHObject
import com.google.gson.Gson

public class TwoMHObjectConverter(private val gson: Gson) {

    public fun toJson(twoMHObjectList: List<TwoMHObject>): String {
        val type = object : TypeToken<List<TwoMHObject>>() {}.type
        return gson.toJson(twoMHObjectList, type) ?: ""
    }

    public fun fromJson(twoMHObjectString: String?): List<TwoMHObject> {
        // A null input gives an empty list, and so does JSON that Gson parses to null, e.g. the
        // text null.
        return twoMHObjectString?.let {
            val type = object : TypeToken<List<TwoMHObject>>() {}.type
            gson.fromJson<List<TwoMHObject>>(it, type) ?: emptyList()
        } ?: emptyList()
    }
}
