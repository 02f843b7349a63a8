/*
 * Backend stand-in: a stand-in for the shop's servers, which can't be had here.
 * The Dragonfly API (/api/apps/v1/...) as shop/network/api/ProductApi.kt calls it: products by
 * handle, search and suggestions, listings with filters, wishlist, customer, cart, search pages,
 * app-start messages, stock reminders and the homepage. Bodies are the app's kotlinx classes:
 * polymorphic components carry their "type" (OnTap its "action"); the "type" key goes last, so
 * classes that also have a "type" property decode. Errors: a 4xx status with {"errors": [text]}.
 *
 * Listing keys are category keys, brand keys, look slugs, "new", "all" and "search" (with query=...);
 * filters come as query parameters or as the {filters} path segment, both "brand=a,b&color=c&price=10-99".
 * Links that the app opens through its DeepLinkResolver (home, search menu, listing bubbles, brand,
 * products, info pages) have the shop's shape: /HANDLE.html, /KEY, /brands/KEY, /pages/search/KEY, /i/PAGE; the search
 * opens a suggestion's link as a listing's API address.
 */
package backend;

import backend.BackendServer.Refusal;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Store.Category;
import backend.Store.Product;
import backend.Store.Size;
import backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static backend.Json.arr;
import static backend.Json.obj;

/**
 * Registers the Dragonfly routes on the BackendServer in its constructor and answers each one from
 * the shared Store. Listing routes go through listing, which picks the products by key in this
 * order: search, all or new, look slug, brand key, then category. A key that is both a brand and a
 * category therefore gives the brand listing. plp and filters then narrow that set. In plp,
 * filters from the path segment override query parameters of the same name. error turns a Refusal
 * into its status with an errors array that holds only its message.
 */
final class Dragonfly implements BackendServer.Api {
    private static final String V1 = "/api/apps/v1";
    private static final int PAGE_SIZE = 12;
    private final Store store;

    Dragonfly(BackendServer s, Store store) {
        this.store = store;
        s.route("GET", V1 + "/products/search/suggestions", this, r -> Reply.ok(arr(suggestions(r.required("keyword")))));
        s.route("GET", V1 + "/products/search", this, r -> plp(r, "search", Map.of()));
        s.route("GET", V1 + "/products/listing/{key}/{filters}", this, r -> plp(r, r.var("key"), segment(r.var("filters"))));
        s.route("GET", V1 + "/products/listing/{key}", this, r -> plp(r, r.var("key"), Map.of()));
        s.route("GET,POST", V1 + "/filters/{key}", this, this::filters);
        s.route("GET", V1 + "/products/wishlist", this, r -> wishlist());
        s.route("POST", V1 + "/products/wishlist", this, r -> {
            store.wish(variant(r));
            return wishlist();
        });
        s.route("DELETE", V1 + "/products/wishlist", this, r -> {
            store.unwish(variant(r));
            return wishlist();
        });
        s.route("POST", V1 + "/products/back-in-stock-reminder", this, r -> {
            store.remind(Json.str(r.bodyObject(), "email"), variant(r));
            return Reply.empty(204);
        });
        s.route("GET", V1 + "/products/{handle}", this, r -> Reply.ok(arr(variants(store.productByUrlKey(r.var("handle"))))));

        s.route("POST", V1 + "/customer/register", this, r -> {
            JsonObject b = r.bodyObject();
            boolean newsletter = b.has("isNewsletterSubscribed") && !b.get("isNewsletterSubscribed").isJsonNull()
                    && b.get("isNewsletterSubscribed").getAsBoolean();
            return Reply.ok(user(store.register(Json.str(b, "email"), Json.str(b, "password"), newsletter)));
        });
        s.route("POST", V1 + "/customer/login", this, r -> Reply.ok(user(store.login(Json.str(r.bodyObject(), "email"), Json.str(r.bodyObject(), "password")))));
        s.route("POST", V1 + "/customer/logout", this, r -> {
            store.logout();
            return Reply.empty(204);
        });
        s.route("POST", V1 + "/customer/reset-password", this, r -> {
            store.forgotPassword(Json.str(r.bodyObject(), "email"));
            return Reply.empty(204);
        });
        s.route("GET", V1 + "/customer/info", this, r -> Reply.ok(user(store.requireUser())));

        s.route("POST", V1 + "/cart", this, this::addToCart);
        s.route("GET", V1 + "/cart/count", this, r -> Reply.ok(obj("count", store.totals(store.cart()).count())));
        s.route("GET", V1 + "/pages/search", this, r -> Reply.ok(searchMenu(null)));
        s.route("GET", V1 + "/pages/search/{key}", this, r -> Reply.ok(searchMenu(store.category(r.var("key")))));
        s.route("GET", V1 + "/messages/app-start", this, this::appStartMessage);
        s.route("POST", V1 + "/messages/app-start/{id}/dismiss", this, r -> {
            store.dismiss(r.var("id"));
            return Reply.empty(204);
        });
        s.route("GET", V1 + "/homepage", this, r -> Reply.ok(obj("components", homepage())));
    }

    @Override
    public Reply error(Req r, Refusal f) {
        return Reply.json(f.status, obj("errors", arr(f.getMessage())));
    }

    /** A component of a polymorphic list: its fields, then "type". */
    private static JsonObject component(String type, JsonObject fields) {
        fields.addProperty("type", type);
        return fields;
    }

    private static JsonObject deeplink(String url) {
        return obj("onTap", arr(obj("action", "NavigateToDeepLink", "url", url)));
    }

    private static JsonObject image(String url, int w, int h) {
        return obj("url", url, "width", w, "height", h, "alt", null);
    }

    private static JsonObject appImage(String url, int w, int h) {
        return obj("phone", image(url, w, h), "tablet", null);
    }

    private JsonObject price(double amount, boolean reduced) {
        return obj("amount", amount, "currency", store.country.currency(), "formattedValue", store.money(amount),
                "color", reduced ? "#B3261E" : "#1C1B1F", "prefix", null);
    }

    private static JsonObject listItem(String title, String suffixIcon, String trackingLabel, JsonObject events) {
        return component("list_item", obj("title", title, "prefixIcon", null, "suffixIcon", suffixIcon, "textColor", null,
                "hasLine", true, "reviews", null, "trackingLabel", trackingLabel, "events", events));
    }

    private String variant(Req r) {
        String id = Json.str(r.bodyObject(), "variantId");
        if (id == null) {
            throw new Refusal(400, "MISSING_PARAMETER", "variantId is missing");
        }
        return id;
    }

    private JsonObject user(User u) {
        return obj("id", u.id, "email", u.email, "firstName", u.firstName == null ? "" : u.firstName,
                "lastName", u.lastName == null ? "" : u.lastName);
    }

    // ---- products -----------------------------------------------------------------------------

    /** One entry per size, each with the product's other sizes as size variants. */
    private List<JsonObject> variants(Product p) {
        List<JsonObject> images = List.of(1, 2, 3).stream().map(n -> obj("big", image(store.productImage(p, n), 1080, 1440),
                "zoom", image(store.productImage(p, n) + "?zoom", 2160, 2880))).toList();
        List<JsonObject> sizes = p.sizes().stream().map(s -> obj("variantId", s.sku(), "size", s.size(), "hasStock", store.available(s) > 0,
                "price", price(p.priceOf(s), p.originalOf(s) != null), "originalPrice", original(p, s))).toList();
        List<JsonObject> details = List.of(
                listItem("Material: " + p.material(), null, "material", obj("onTap", arr())),
                listItem("Colour: " + p.color(), null, "color", obj("onTap", arr())),
                listItem("Delivery and returns", "chevron_right", "delivery",
                        obj("onTap", arr(obj("action", "OpenDetailsWebview", "url", store.url("page/delivery/"))))));
        List<JsonObject> out = new ArrayList<>();
        for (Size s : p.sizes()) {
            boolean inStock = store.available(s) > 0;
            out.add(obj("variantId", s.sku(), "sku", p.sku(), "title", p.name(),
                    "brand", obj("title", store.brand(p.brand()).name(), "url", store.url("brands/" + p.brand())),
                    "images", images, "video", null, "price", price(p.priceOf(s), p.originalOf(s) != null), "originalPrice", original(p, s),
                    "omnibusPrice", null, "colorName", p.color(), "size", s.size(), "hasStock", inStock, "showBackInRenreZo", !inStock,
                    "energyEfficiency", null, "colorVariants", arr(), "sizeVariants", sizes, "arModel", null, "bundleProducts", null,
                    "details", details, "deliveryInformation", obj("overlayURL", store.url("page/delivery/"))));
        }
        return out;
    }

    private JsonObject original(Product p, Size s) {
        return p.originalOf(s) == null ? null : price(p.originalOf(s), false);
    }

    private JsonObject productCell(Product p) {
        Size s = p.sizes().get(0);
        return component("product_cell", obj("variantId", s.sku(), "title", p.name(), "sku", p.sku(), "brand", store.brand(p.brand()).name(),
                "image", appImage(store.productImage(p, 1), 600, 800), "price", price(p.priceOf(s), p.originalOf(s) != null),
                "originalPrice", original(p, s), "omnibusPrice", null, "energyEfficiency", null,
                "events", deeplink(pdpUrl(p)), "trackingLabel", p.sku()));
    }

    /** A product's link as the app's Dragonfly links name a product page: /HANDLE.html. */
    private String pdpUrl(Product p) {
        return store.url(p.urlKey() + ".html");
    }

    /** "brand=a,b&color=c" from a path segment. */
    private static Map<String, String> segment(String filters) {
        Map<String, String> out = new LinkedHashMap<>();
        Req.pairs(filters.replace(";", "&")).forEach(p -> out.put(p[0], p[1]));
        return out;
    }

    private record Listing(String title, String type, List<Product> products) {
    }

    /** The products of a listing key, before its filters. */
    private Listing listing(String key, String query) {
        if (key.equals("search")) {
            if (query == null || query.isBlank()) {
                throw new Refusal(400, "MISSING_PARAMETER", "query is missing");
            }
            return new Listing("Results for \"" + query + "\"", "search", store.search(query));
        }
        if (key.equals("all") || key.equals("new")) {
            return new Listing(key.equals("new") ? "New products" : "All products", key,
                    store.filter(store.products, key.equals("new") ? Map.of("new", "1") : Map.of()));
        }
        if (store.looks.stream().anyMatch(l -> l.slug().equals(key))) {
            Store.Look l = store.look(key);
            return new Listing(l.name(), "look", store.products(l.products()));
        }
        if (store.brands.stream().anyMatch(b -> b.key().equals(key))) {
            return new Listing(store.brand(key).name(), "brand", store.filter(store.products, Map.of("brand", key)));
        }
        return new Listing(store.category(key).name(), "category", store.filter(store.products, Map.of("category", key)));
    }

    /** The listing's address with the given filters, as the app fetches it through getPlpByUrl. */
    private String listingUrl(String key, String query, Map<String, String> filters) {
        Map<String, String> params = new TreeMap<>(filters);
        if (query != null) {
            params.put("query", query);
        }
        String path = key.equals("search") ? "api/apps/v1/products/search" : "api/apps/v1/products/listing/" + key;
        String q = params.entrySet().stream().map(e -> e.getKey() + "=" + BackendServer.encode(e.getValue()))
                .collect(Collectors.joining("&"));
        return store.url(path + (q.isEmpty() ? "" : "?" + q));
    }

    private static final Set<String> FILTERS = Set.of("brand", "color", "price", "category", "new");

    private static Map<String, String> filtersOf(Map<String, String> params) {
        Map<String, String> out = new TreeMap<>();
        params.forEach((k, v) -> {
            if (FILTERS.contains(k) && !v.isBlank()) {
                out.put(k, v);
            }
        });
        return out;
    }

    /** A page of a listing (category, brand, new, all or search), narrowed by the filters and sorted. */
    private Reply plp(Req r, String key, Map<String, String> segmentFilters) {
        Map<String, String> filters = filtersOf(r.allParams());
        filters.putAll(filtersOf(segmentFilters));
        String query = r.param("query");
        Listing listing = listing(key, query);
        List<Product> all = store.sort(store.filter(listing.products(), filters), r.param("sort"));
        int page = Math.max(1, r.intParam("page", 1));
        List<JsonObject> components = new ArrayList<>();
        components.add(component("page_title", obj("title", listing.title())));
        if (listing.type().equals("category")) {
            Category c = store.category(key);
            List<Category> children = c.children() == null ? List.of() : c.children();
            components.add(component("navigation", obj("items", children.stream().map(child -> obj("title", child.name(),
                    "events", deeplink(store.url(child.key())), "isRoot", false, "isSelected", false)).toList())));
        }
        String filterQuery = listingUrl(key, query, filters).replaceFirst("^[^?]*", "");
        components.add(component("filters", obj("filtersCount", filters.size(), "filtersApiUrl", store.url("api/apps/v1/filters/" + key + filterQuery))));
        Store.page(all, page - 1, PAGE_SIZE).forEach(p -> components.add(productCell(p)));
        if (all.isEmpty()) {
            components.add(component("paragraph", obj("content", "No products match your selection.")));
        }
        String current = r.urlWith(store.base, "page", String.valueOf(page));
        String next = page * PAGE_SIZE < all.size() ? r.urlWith(store.base, "page", String.valueOf(page + 1)) : null;
        return Reply.ok(obj("components", components, "pagination", obj("current", current, "next", next),
                "tracking", obj("context", "plp", "type", listing.type(), "label", listing.title())));
    }

    /** The filters of a listing with the values chosen so far (GET) or sent (POST), and the products they leave. */
    private Reply filters(Req r) {
        String key = r.var("key");
        String query = r.param("query");
        Map<String, String> chosen = r.method.equals("POST") ? posted(r) : filtersOf(r.allParams());
        Listing listing = listing(key, query);
        List<Product> base = listing.products();
        int total = store.filter(base, chosen).size();
        Store.Facets facets = store.facets(base);
        String[] range = chosen.containsKey("price") ? chosen.get("price").split("-") : null;
        List<JsonObject> components = new ArrayList<>();
        components.add(component("page_title", obj("title", listing.title())));
        components.add(multiSelect("brand", "Brand", facets.brands(), values(chosen.get("brand")), base));
        components.add(multiSelect("color", "Colour", facets.colors(), values(chosen.get("color")), base));
        components.add(component("filter_range", obj("id", "price", "displayName", "Price", "min", facets.minPrice(),
                "max", facets.maxPrice(), "step", 10,
                "minSelected", range == null ? null : (int) Double.parseDouble(range[0]),
                "maxSelected", range == null || range.length < 2 ? null : (int) Double.parseDouble(range[1]), "productCount", total)));
        return Reply.ok(obj("components", components, "totalProductCount", total, "url", listingUrl(key, query, chosen)));
    }

    private JsonObject multiSelect(String id, String name, Map<String, String> options, Set<String> chosen, List<Product> base) {
        List<JsonObject> values = options.entrySet().stream().map(o -> obj("label", o.getValue(), "value", o.getKey(),
                "selected", chosen.contains(o.getKey()), "productCount", store.filter(base, Map.of(id, o.getKey())).size())).toList();
        return component("filter_multi_select", obj("id", id, "displayName", name, "values", values));
    }

    private static Set<String> values(String joined) {
        return joined == null ? Set.of() : Arrays.stream(joined.toLowerCase(Locale.ROOT).split(",")).collect(Collectors.toSet());
    }

    /** The selection in a FiltersRequest body: {filters: [filter_multi_select | filter_single_select | filter_range]}. */
    private static Map<String, String> posted(Req r) {
        Map<String, String> chosen = new TreeMap<>();
        for (JsonElement e : r.bodyObject().getAsJsonArray("filters")) {
            JsonObject f = e.getAsJsonObject();
            String id = Json.str(f, "id");
            if ("filter_range".equals(Json.str(f, "type"))) {
                if (Json.str(f, "minSelected") != null || Json.str(f, "maxSelected") != null) {
                    String lo = Json.str(f, "minSelected");
                    String hi = Json.str(f, "maxSelected");
                    chosen.put(id, (lo == null ? Json.str(f, "min") : lo) + "-" + (hi == null ? Json.str(f, "max") : hi));
                }
                continue;
            }
            String picked = f.getAsJsonArray("values").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(v -> v.has("selected") && !v.get("selected").isJsonNull() && v.get("selected").getAsBoolean())
                    .map(v -> Json.str(v, "value")).collect(Collectors.joining(","));
            if (!picked.isEmpty()) {
                chosen.put(id, picked);
            }
        }
        return chosen;
    }

    private List<JsonObject> suggestions(String keyword) {
        List<JsonObject> out = new ArrayList<>();
        store.categoriesNamed(keyword).forEach(c ->
                out.add(listItem(c.name(), null, c.key(), deeplink(store.url("api/apps/v1/products/listing/" + c.key())))));
        store.search(keyword).forEach(p -> out.add(listItem(p.name(), null, p.sku(), deeplink(listingUrl("search", p.name(), Map.of())))));
        return out;
    }

    private JsonObject searchMenu(Category parent) {
        List<JsonObject> components = new ArrayList<>();
        components.add(component("page_title", obj("title", parent == null ? "Categories" : parent.name())));
        List<Category> list = parent == null ? store.categories : parent.children() == null ? List.of() : parent.children();
        for (Category c : list) {
            String target = parent == null && c.children() != null ? store.url("pages/search/" + c.key()) : store.url(c.key());
            components.add(listItem(c.name(), "chevron_right", c.key(), deeplink(target)));
        }
        if (parent != null) {
            components.add(obj("type", "spacer"));
            components.add(listItem("All " + parent.name(), null, parent.key(), deeplink(store.url(parent.key()))));
        }
        return obj("components", components, "trackingLabel", parent == null ? "search" : parent.key());
    }

    // ---- wishlist, cart, messages, homepage ---------------------------------------------------

    private Reply wishlist() {
        List<JsonObject> items = new ArrayList<>();
        for (String sku : store.wishlist()) {
            Product p = store.product(sku);
            Size s = store.size(sku);
            boolean inStock = store.available(s) > 0;
            items.add(component("product_wishlist_item", obj("variantId", s.sku(), "title", p.name(), "sku", p.sku(),
                    "image", appImage(store.productImage(p, 1), 600, 800), "brand", store.brand(p.brand()).name(),
                    "price", price(p.priceOf(s), p.originalOf(s) != null), "originalPrice", original(p, s), "omnibusPrice", null,
                    "size", s.size(), "hasStock", inStock, "showBackInRenreZo", !inStock, "energyEfficiency", null,
                    "events", deeplink(pdpUrl(p)), "trackingLabel", s.sku())));
        }
        return Reply.ok(obj("components", items));
    }

    private Reply addToCart(Req r) {
        if (r.body == null || !r.body.isJsonArray()) {
            throw new Refusal(400, "INVALID_BODY", "A list of {variantId, quantity} is needed");
        }
        Map<String, Integer> items = new LinkedHashMap<>();
        for (JsonElement e : r.body.getAsJsonArray()) {
            items.merge(Json.str(e.getAsJsonObject(), "variantId"), e.getAsJsonObject().get("quantity").getAsInt(), Integer::sum);
        }
        store.addAll(items);
        return Reply.ok(obj("count", store.totals(store.cart()).count()));
    }

    /** The update message, for app versions older than the latest one, until it is dismissed. */
    private Reply appStartMessage(Req r) {
        JsonObject m = store.content.getAsJsonObject("appStartMessage");
        String version = r.param("app-version");
        if (store.dismissed.contains(Json.str(m, "id")) || version == null || compareVersions(version, Json.str(m, "latestVersion")) >= 0) {
            return Reply.empty(204);
        }
        return Reply.ok(obj("id", Json.str(m, "id"), "title", Json.str(m, "title"), "body", Json.str(m, "body"), "dismissible", true,
                "button", obj("title", Json.str(m, "ctaText"), "style", "primary", "events", deeplink(store.url("page/" + Json.str(m, "page") + "/"))),
                "image", image(store.media("messages/" + Json.str(m, "id")), 1080, 720)));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D.*", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D.*", "0")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * The homepage sections of the content file as Dragonfly components; their links are the shop's, as the app resolves them
     * (/KEY: a listing). The app opens no /page/KEY/ (it takes it for a listing): a text banner's service note (delivery,
     * returns) links the shop's terms page, /i/terms_and_conditions/, which the app shows in its web view.
     */
    private List<JsonObject> homepage() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : store.contentList("homepage")) {
            String id = Json.str(h, "id");
            String cta = Json.str(h, "cta");
            switch (Json.str(h, "kind")) {
                case "hero" -> out.add(component("hero_banner", obj("topline", Json.str(h, "topline"), "headline", Json.str(h, "title"),
                        "headlineStyle", "headline01", "ctaText", cta, "textColor", "#FFFFFF", "verticalTextAlignment", "bottom",
                        "horizontalTextAlignment", "LEFT", "tint", true, "image", appImage(store.media("home/" + id), 1080, 1350),
                        "trackingLabel", id, "events", deeplink(store.url(Json.str(h, "category"))))));
                case "categories" -> out.add(component("category_slider", obj("headline", Json.str(h, "title"), "trackingLabel", id,
                        "items", h.getAsJsonArray("categories").asList().stream().map(k -> {
                            Category c = store.category(k.getAsString());
                            return obj("title", c.name(), "image", appImage(store.media("categories/" + c.key()), 300, 300),
                                    "events", deeplink(store.url(c.key())), "trackingLabel", c.key(), "tint", false);
                        }).toList())));
                case "products" -> out.add(component("product_promotion", obj("topline", null, "headline", Json.str(h, "title"),
                        "headlineLogo", null, "ctaText", cta, "image", appImage(store.media("home/" + id), 1080, 720),
                        "items", store.filter(store.products, Map.of("new", "1")).stream().map(this::productCell).toList(),
                        "trackingLabel", id, "events", deeplink(store.url("new")))));
                case "look" -> {
                    Store.Look l = store.look(Json.str(h, "look"));
                    out.add(component("color_split_banner", obj("headline", Json.str(h, "title"), "headlineStyle", "headline02",
                            "subline", l.name() + " – " + l.description(), "sublineStyle", "subtitle01", "ctaText", "Shop the look",
                            "textColor", "#1C1B1F", "backgroundColor", l.color(), "image", appImage(store.media("looks/" + l.slug()), 1080, 1350),
                            "imageAlignment", "top", "events", deeplink(store.url(l.slug())), "trackingLabel", id)));
                }
                default -> out.add(component("text_banner", obj("topline", null, "headline", Json.str(h, "title"), "ctaText", cta,
                        "textColor", "#1C1B1F", "horizontalTextAlignment", "CENTER", "backgroundColor", "#F4EFE6",
                        "events", deeplink(store.url("i/terms_and_conditions/")), "trackingLabel", id)));
            }
        }
        return out;
    }
}
