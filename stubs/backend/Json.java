/*
 * Backend stand-in: a stand-in for the shop's servers, which can't be had here.
 * Small JSON helpers shared by the Club, Shop and Dragonfly handlers.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class Json {
    /** Writes nulls, because the Dragonfly client (kotlinx) needs every nullable key present. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from key/value pairs: obj("a", 1, "b", "x"). */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], el(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonArray arr(Object... items) {
        return arr(java.util.Arrays.asList(items));
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement e) {
            return e;
        }
        if (v instanceof String s) {
            return new JsonPrimitive(s);
        }
        if (v instanceof Number n) {
            return new JsonPrimitive(n);
        }
        if (v instanceof Boolean b) {
            return new JsonPrimitive(b);
        }
        if (v instanceof Iterable<?> list) {
            return arr(list);
        }
        if (v instanceof Map<?, ?> map) {
            JsonObject o = new JsonObject();
            map.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** A link as the DTOs carry it: {rel, href}. */
    static JsonObject link(String rel, String href) {
        return obj("rel", rel, "href", href);
    }

    /** An image as the Club and Shop DTOs read it (path for Shop, url for Club). */
    static JsonObject image(String url, int width, int height) {
        return obj("path", url, "url", url, "width", width, "height", height);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
