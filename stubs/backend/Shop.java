/*
 * Backend stand-in: a stand-in for the shop's servers, which can't be had here.
 * The Shop API as app/data/api/ShopApi.kt calls it (paths relative to the shop API base, with or
 * without the "/now-api" prefix): user, homepage and search page, content entries, suggestions,
 * cart, wishlist, menu, brands, categories, products, looks, fabric samples and stock reminders.
 * Envelope: {success, errors[message], data}; a missing thing is a 404, a refused one a 4xx.
 *
 * Product listings are all served by /products, narrowed by its parameters: skus (comma
 * separated), q (keyword), category, brand, color, price (min-max), new (1), sort (standard,
 * price, price_desc, quantity, new), page (1-based), perPage, country (the language code).
 * The listing's filters are named as the app's filter screens know them (facet_brand, facet_col,
 * facet_category, facet_price, with product counts as values) and come back under those names
 * (facet_price as "min,max").
 */
package backend;

import backend.BackendServer.Refusal;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Store.Category;
import backend.Store.Look;
import backend.Store.Product;
import backend.Store.Size;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Json.arr;
import static backend.Json.link;
import static backend.Json.obj;

/**
 * Registers the Shop routes in its constructor and answers them from the shared Store. Each route
 * wraps its answer in ok's {success, errors, data} envelope. error puts a Refusal's status and
 * message into the same shape with null data. login answers a refused login inside ok's data, and
 * a failed fabric order gets its own 400 body with the missing fields. products builds every
 * listing: each facet_* parameter is copied onto its plain filter name (facet_price's comma
 * becomes a dash), and the fixed map overrides both. A q parameter replaces a skus selection. The
 * price facet is computed without the price filter, so its range is that of the listing before the
 * price is narrowed.
 */
final class Shop implements BackendServer.Api {
    private static final String CONTENT = "/mobile/v1/content/entries";
    private final Store store;

    Shop(BackendServer s, Store store) {
        this.store = store;
        s.route("POST", "/user/login", this, this::login);
        s.route("POST", "/user/login/magiclink", this, r -> ok(loginDto(store.redeemMagicLink(r.required("token")), null)));
        s.route("GET", "/user/logout", this, r -> {
            store.logout();
            return ok(obj("isLoggedIn", false));
        });
        s.route("GET", "/user", this, r -> ok(userInfo(store.current())));

        s.route("GET", "/mobile/v2/homepage", this, r -> ok(obj("home_items", homeItems())));
        s.route("GET", "/mobile/v2/searchpage", this, r -> ok(obj("links",
                store.categories.stream().map(c -> obj("title", c.name(), "href", listUrl("category", c.key()))).toList())));
        s.route("GET", CONTENT + "/pages/bottom-nav", this, r -> ok(obj("components", bottomNav())));
        s.route("GET", CONTENT + "/valuePropositions/active", this, r -> ok(valuePropositions()));
        s.route("GET", CONTENT + "/looks/slider", this, r -> ok(lookSlider(store.look(r.required("slug")))));
        s.route("GET", CONTENT + "/looks/{slug}", this, r -> ok(lookDetail(store.look(r.var("slug")))));
        s.route("GET", CONTENT + "/looks", this, this::looks);
        s.route("GET", CONTENT + "/pages/search", this, r -> ok(searchPage()));
        s.route("GET", CONTENT + "/product/looks", this, r -> ok(productLooks(store.product(r.required("sku")))));
        s.route("GET", CONTENT + "/banners", this, r -> ok(obj("header_bar_banner", store.headerBar(),
                "price_details_banner", obj("text", Json.str(store.content, "priceDetails")))));
        s.route("GET", CONTENT + "/headerBar/{id}/dismiss", this, r -> dismiss(r.var("id")));
        s.route("GET", CONTENT + "/messages/appStartMessage", this, r -> ok(appStartMessage()));
        s.route("GET", CONTENT + "/messages/{id}/dismiss", this, r -> dismiss(r.var("id")));
        s.route("GET", "/mobile/v1/suggestions", this, r -> ok(obj("queries", suggestions(r.required("keyword")))));

        s.route("GET", "/cart/count", this, r -> ok(obj("count", store.totals(store.cart()).count())));
        s.route("GET", "/web/v2/cart/{country}/cart/metadata", this, r -> {
            store.countryOf(r.var("country"));
            return ok(cartMetadata());
        });
        s.route("POST", "/mobile/v1/cart", this, this::addToCart);
        s.route("POST", "/web/v2/cart", this, this::addToCart);

        s.route("GET", "/wishlist", this, r -> wishlist());
        s.route("GET", "/wishlist/add", this, r -> {
            store.wish(r.required("simplesku"));
            return wishlist();
        });
        s.route("GET", "/wishlist/remove", this, r -> {
            store.unwish(r.required("simplesku"));
            return wishlist();
        });
        s.route("GET,POST,DELETE", "/mobile/v1/wishlist/looks", this, this::lookWishlist);

        s.route("GET", "/menu", this, r -> ok(menu()));
        s.route("GET", "/brands", this, r -> ok(store.brands.stream().sorted(java.util.Comparator.comparing(Store.Brand::name)).map(b -> brandDto(b.key())).toList()));  // A-Z
        s.route("GET", "/categories", this, r -> {
            store.checkLanguage(r.param("country"));
            return ok(store.categories.stream().map(this::categoryDto).toList());
        });
        s.route("GET", "/products", this, r -> products(r, Map.of()));
        s.route("GET", "/products/newproducts", this, r -> products(r, Map.of("new", "1")));
        s.route("GET", "/products/by-url/{urlKey}", this, r -> ok(productDto(store.productByUrlKey(r.var("urlKey")))));
        s.route("POST", "/mobile/v1/products/fabric", this, this::orderFabricSamples);
        s.route("GET", "/mobile/v1/products/{sku}/metadata", this, r -> ok(fabricSamples(store.product(r.var("sku")))));

        s.route("POST", "/api/bff/apps/reminder/back-in-stock", this, r -> {
            JsonObject body = r.bodyObject();
            store.remind(Json.str(body, "email"), Json.str(body, "simpleSku"));
            return ok(reminders(Json.str(body, "email"), "We will let you know when it is back"));
        });
        s.route("GET", "/api/bff/apps/reminder/back-in-stock", this,
                r -> ok(reminders(store.requireUser().email, null)));
        s.route("GET", "/configuration/badges", this, r -> ok(badges()));
    }

    static Reply ok(Object data) {
        return Reply.ok(obj("success", true, "errors", arr(), "data", data));
    }

    @Override
    public Reply error(Req r, Refusal f) {
        return Reply.json(f.status, obj("success", false, "errors", arr(f.getMessage()), "data", null));
    }

    private Reply dismiss(String id) {
        store.dismiss(id);
        return ok(null);
    }

    // ---- user ---------------------------------------------------------------------------------

    /** A wrong password is answered inside the data, as the login screen shows it. */
    private Reply login(Req r) {
        JsonObject body = r.bodyObject();
        try {
            return ok(loginDto(store.login(Json.str(body, "username"), Json.str(body, "password")), null));
        } catch (Refusal f) {
            return ok(loginDto(null, f.getMessage()));
        }
    }

    /** The app's UserLoginAdapter reads loginHash and redirect_url with get()?.asString, so they are left out, not null. */
    private JsonObject loginDto(User u, String passwordError) {
        if (u == null) {
            return obj("isLoggedIn", false, "errors", obj("email", "", "password", passwordError, "facebook", ""),
                    "shouldShowDataPolicyOverlay", false);
        }
        return obj("isLoggedIn", true, "errors", arr(), "shouldShowDataPolicyOverlay", false,
                "loginHash", store.loginHash(u), "redirect_url", store.url("customer/account/"));
    }

    private JsonObject userInfo(User u) {
        return u == null ? obj("id", null, "firstName", null, "lastName", null, "isLoggedIn", false, "email", null, "loginHash", null)
                : obj("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "isLoggedIn", true, "email", u.email,
                "loginHash", store.loginHash(u));
    }

    // ---- content ------------------------------------------------------------------------------

    private static JsonObject tap(String action, String type, String url) {
        return obj("onTap", arr(obj("action", action, "params", obj("type", type, "url", url))));
    }

    private static JsonObject phoneImage(String url, int w, int h) {
        return obj("phone", Json.image(url, w, h));
    }

    private List<JsonObject> homeItems() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject h : store.contentList("homepage")) {
            String kind = Json.str(h, "kind");
            String title = Json.str(h, "title");
            JsonObject content = obj("image", null, "items", null, "links", arr(), "sliderCtaItem", null, "look", null);
            String type;
            switch (kind) {
                case "hero" -> {
                    type = "banner";
                    content.add("image", phoneImage(store.media("home/" + Json.str(h, "id")), 1080, 1350));
                    content.add("links", arr(link("deeplink", store.categoryUrl(Json.str(h, "category")))));
                }
                case "categories" -> {
                    type = "category_bubbles_slider";
                    content.add("items", arr(h.getAsJsonArray("categories").asList().stream().map(k -> {
                        Category c = store.category(k.getAsString());
                        return obj("id", c.key(), "title", c.name(), "image", phoneImage(store.media("categories/" + c.key()), 300, 300),
                                "trackingName", c.key(), "events", tap("NavigateToCategory", "category", listUrl("category", c.key())));
                    }).toList()));
                }
                case "products" -> {
                    type = "product_slider_big";
                    content.add("items", arr(store.filter(store.products, Map.of("new", "1")).stream().map(p -> obj("id", p.sku(),
                            "name", p.name(), "ctaText", store.money(p.price()), "image", phoneImage(store.productImage(p, 1), 600, 800),
                            "links", arr(link("deeplink", store.productUrl(p))))).toList()));
                    content.add("links", arr(link("items", store.url("now-api/products/newproducts")), link("deeplink", store.categoryUrl("new"))));
                }
                case "look" -> {
                    type = "single_look_promotion";
                    content.add("look", lookDetail(store.look(Json.str(h, "look"))));
                }
                default -> {
                    type = "secondary_banner";
                    content.add("links", arr(link("deeplink", store.url("page/" + Json.str(h, "page") + "/"))));
                }
            }
            String cta = Json.str(h, "cta");
            JsonArray deeplinks = arr(content.getAsJsonArray("links").asList().stream()
                    .filter(l -> "deeplink".equals(Json.str(l.getAsJsonObject(), "rel"))).toList());
            items.add(obj("id", items.size(), "type", type, "title", title, "subtitle", Json.str(h, "subtitle"), "ctaText", cta,
                    "name", Json.str(h, "id"), "content", content,
                    "button", cta == null || deeplinks.isEmpty() ? null : obj("title", cta, "links", deeplinks)));
        }
        return items;
    }

    /**
     * The Shop's bottom navigation tabs. Each tab's tap action names its tab, as the app's
     * BottomNavAction reads it (NavigateToHome, NavigateToSearch, ...); the account tab is not
     * served, since the app appends it to the list itself.
     */
    private List<JsonObject> bottomNav() {
        String[] pages = {"", "search/", "wishlist/", "cart/"};
        String[] actions = {"NavigateToHome", "NavigateToSearch", "NavigateToWishlist", "NavigateToCart"};
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> tabs = store.contentList("bottomNav");
        for (int i = 0; i < tabs.size(); i++) {
            JsonObject t = tabs.get(i);
            out.add(obj("type", Json.str(t, "type"), "title", Json.str(t, "title"), "trackingName", Json.str(t, "type"),
                    "events", tap(actions[i % actions.length], "deeplink", store.url(pages[i % pages.length]))));
        }
        return out;
    }

    private List<JsonObject> valuePropositions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.contentList("valuePropositions")) {
            boolean phone = "PHONE_NUMBER".equals(Json.str(v, "type"));
            out.add(obj("id", Json.str(v, "id"), "name", Json.str(v, "name"), "type", Json.str(v, "type"),
                    "image", Json.image(store.media("icons/" + Json.str(v, "id")), 48, 48),
                    "link", phone ? link("phone", Json.str(v, "phone")) : link("overlay", store.url("page/" + Json.str(v, "page") + "/"))));
        }
        return out;
    }

    private JsonObject searchPage() {
        List<JsonObject> cards = new ArrayList<>();
        List<JsonObject> nav = new ArrayList<>();
        for (Category c : store.categories) {
            JsonObject image = obj("path", store.media("categories/" + c.key()), "height", 400, "width", 600);
            cards.add(obj("id", c.key(), "title", c.name(), "image", image, "showArrow", null, "trackingName", c.key(),
                    "events", tap("NavigateToCategory", "category", listUrl("category", c.key()))));
            nav.add(obj("id", null, "title", c.name(), "image", image, "showArrow", true, "trackingName", c.key(),
                    "events", tap("NavigateToCategory", "category", listUrl("category", c.key()))));
        }
        return obj("components", arr(obj("type", "promotion_cards", "content", obj("items", cards)),
                obj("type", "search_nav_list", "content", obj("items", nav))));
    }

    /** Product names, brands and categories that contain the keyword. */
    private List<JsonObject> suggestions(String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> out = new ArrayList<>();
        store.categoriesNamed(k).forEach(c -> out.add(suggestion(c.name(), k, searchLink(c.name()))));
        store.brands.stream().filter(b -> b.name().toLowerCase(Locale.ROOT).contains(k))
                .forEach(b -> out.add(suggestion(b.name(), k, searchLink(b.name()))));
        store.search(k).forEach(p -> out.add(suggestion(p.name(), k, searchLink(p.name()))));
        return out;
    }

    /** The shop's search link for [words] (its own host): the app's router opens a search link's list, which a suggestion's tap marks as its origin. */
    private String searchLink(String words) {
        return "https://www.draveria." + store.country.code() + "/all-products/?q=" + URLEncoder.encode(words, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static JsonObject suggestion(String name, String keyword, String href) {
        int at = name.toLowerCase(Locale.ROOT).indexOf(keyword);
        String highlight = at < 0 ? name : name.substring(0, at) + "<b>" + name.substring(at, at + keyword.length()) + "</b>" + name.substring(at + keyword.length());
        return obj("name", name, "highlight", highlight, "links", arr(link("deeplink", href)));
    }

    private JsonObject appStartMessage() {
        JsonObject m = store.content.getAsJsonObject("appStartMessage");
        if (store.dismissed.contains(Json.str(m, "id"))) {
            return null;
        }
        return obj("id", Json.str(m, "id"), "title", Json.str(m, "title"), "body", Json.str(m, "body"), "ctaText", Json.str(m, "ctaText"),
                "dismissible", true, "link", link("cta", store.url("page/" + Json.str(m, "page") + "/")),
                "image", obj("path", store.media("messages/" + Json.str(m, "id")), "width", 1080, "height", 720));
    }

    private JsonObject badges() {
        JsonObject d = store.content.getAsJsonObject("deliveryDelay");
        return obj("delivery_delay_banner", obj(
                "banner", obj("text", Json.str(d, "text"), "font", Json.str(d, "font"), "font_color", Json.str(d, "fontColor"),
                        "background_color", Json.str(d, "backgroundColor")),
                "popup", obj("header", Json.str(d, "header"), "text", Json.str(d, "body"))));
    }

    private List<JsonObject> menu() {
        List<JsonObject> out = new ArrayList<>();
        // The account's own entries, app links the account tab handles itself: log in for a guest, log out for a user,
        // and the push notifications switch.
        out.add(store.current() == null ? menuEntry("applink", "Login", "login") : menuEntry("applink", "Logout", "logout"));
        out.add(menuEntry("applink", "Push notifications", "pushNotifications"));
        out.add(menuEntry("heading", "Categories", null));
        store.categories.forEach(c -> out.add(menuEntry("deeplink", c.name(), store.categoryUrl(c.key()))));
        out.add(menuEntry("heading", "Service", null));
        store.contentList("menuPages").forEach(p -> out.add(menuEntry("link", Json.str(p, "title"), store.url("page/" + Json.str(p, "page") + "/"))));
        return out;
    }

    private static JsonObject menuEntry(String type, String title, String href) {
        return obj("type", type, "title", title, "href", href, "badge", null, "redirect", null);
    }

    // ---- catalog ------------------------------------------------------------------------------

    /** The API address of a listing, which the app fetches again through getProductsByUrl. */
    private String listUrl(String filter, String value) {
        return store.url("now-api/products?" + filter + "=" + value);
    }

    private JsonObject brandDto(String key) {
        Store.Brand b = store.brand(key);
        return obj("id_catalog_brand", b.key(), "name", b.name(), "url_key", b.key(), "brand_show", true,
                "links", arr(link("self", listUrl("brand", b.key()))), "href", listUrl("brand", b.key()), "description", b.description());
    }

    private JsonObject categoryDto(Category c) {
        return obj("id_catalog_category", c.key(), "name", c.name(), "url_key", c.key(), "category_color", c.color(),
                "children", c.children() == null ? null : c.children().stream().map(this::categoryDto).toList(),
                "links", arr(link("self", listUrl("category", c.key()))));
    }

    /** A listing narrowed by the request's parameters (and the fixed ones), sorted and paged. */
    private Reply products(Req r, Map<String, String> fixed) {
        store.checkLanguage(r.param("country"));
        Map<String, String> filters = new LinkedHashMap<>(r.allParams());
        FACETS.forEach((facet, key) -> {
            if (filters.get(facet) != null) {
                filters.put(key, key.equals("price") ? filters.get(facet).replace(',', '-') : filters.get(facet));
            }
        });
        filters.putAll(fixed);
        List<Product> list = store.products;
        String title = "All products";
        if (r.param("skus") != null) {
            list = store.products(Arrays.stream(r.param("skus").split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList());
            title = "Products";
        }
        if (r.param("q") != null) {
            list = store.search(r.param("q"));
            title = "Results for \"" + r.param("q") + "\"";
        } else if (r.param("category") != null) {
            title = store.category(r.param("category")).name();
        } else if (r.param("brand") != null) {
            title = store.brand(r.param("brand")).name();
        } else if (fixed.containsKey("new")) {
            title = "New products";
        }
        List<Product> all = store.sort(store.filter(list, filters), r.param("sort"));
        int perPage = Math.max(1, r.intParam("perPage", 24));
        int page = Math.max(1, r.intParam("page", 1));
        List<JsonObject> shown = Store.page(all, page - 1, perPage).stream().map(this::productDto).toList();
        Map<String, Object> applied = new LinkedHashMap<>();
        for (String f : List.of("brand", "color", "category", "price")) {
            if (filters.get(f) != null) {
                String[] values = filters.get(f).split(f.equals("price") ? "-" : ",");
                applied.put(FACETS.entrySet().stream().filter(e -> e.getValue().equals(f)).findFirst().orElseThrow().getKey(), f.equals("price") ? obj("type", "range", "values", obj("min", values[0], "max", values.length > 1 ? values[1] : values[0]))
                        : obj("type", "standard", "values", arr((Object[]) values)));
            }
        }
        return ok(obj("totalCount", all.size(), "products", shown, "meta", obj("title", title),
                "paging", obj("next", page * perPage < all.size() ? r.urlWith(store.base, "page", String.valueOf(page + 1)) : null,
                        "prev", page > 1 ? r.urlWith(store.base, "page", String.valueOf(page - 1)) : null),
                "filters", listingFilters(all, store.filter(list, withoutPrice(filters))), "sorting", arr(sorting("standard", "Recommended", "asc"),
                        sorting("price", "Price ascending", "asc"), sorting("price_desc", "Price descending", "desc"),
                        sorting("new", "Newest", "desc")),
                "appliedFilters", applied, "appliedSorting", r.param("sort") == null ? null : sorting(r.param("sort"), null, r.param("order") == null ? "asc" : r.param("order")),
                "crossCategoryNavigation", null, "plpElements", null, "theme", null));
    }

    private static JsonObject sorting(String name, String displayName, String order) {
        return obj("name", name, "displayName", displayName, "order", order);
    }

    /** The app's filter names and the listing parameters they stand for. */
    private static final Map<String, String> FACETS = Map.of("facet_brand", "brand", "facet_col", "color",
            "facet_category", "category", "facet_price", "price");

    /**
     * The filters the listing's products allow: their brands, colours and categories (each with its product count; a
     * product counts in its category and in that category's parent, as the app keeps a category only under a counted
     * parent) and the price range of the listing before its own price filter ([priced]), so a chosen range stays within
     * a bar of the same scale.
     */
    private List<JsonObject> listingFilters(List<Product> products, List<Product> priced) {
        Store.Facets f = store.facets(priced);
        Map<String, String> brands = new java.util.TreeMap<>();
        Map<String, String> colors = new java.util.TreeMap<>();
        Map<String, String> categories = new java.util.TreeMap<>();
        java.util.function.BinaryOperator<String> count = (a, b) -> String.valueOf(Integer.parseInt(a) + 1);
        products.forEach(p -> {
            brands.merge(p.brand(), "1", count);
            colors.merge(p.color(), "1", count);
            store.allCategories().stream().filter(c -> store.categoryKeys(c.key()).contains(p.category()))
                    .forEach(c -> categories.merge(c.key(), "1", count));
        });
        return List.of(obj("name", "facet_brand", "display_name", "Brand", "type", "standard", "values", brands),
                obj("name", "facet_col", "display_name", "Colour", "type", "standard", "values", colors),
                obj("name", "facet_category", "display_name", "Category", "type", "multi-range", "values", categories),
                obj("name", "facet_price", "display_name", "Price", "type", "range",
                        "values", obj("min", String.valueOf(f.minPrice()), "max", String.valueOf(f.maxPrice()))));
    }

    private static Map<String, String> withoutPrice(Map<String, String> filters) {
        Map<String, String> rest = new LinkedHashMap<>(filters);
        rest.remove("price");
        return rest;
    }

    private JsonObject price(double amount) {
        return obj("value", String.format(Locale.ROOT, "%.2f", amount), "currency", store.country.currency(),
                "formatted_value", store.money(amount), "color", null);
    }

    /** A product's energy label: its class, the label's chart and the product data sheet, both served here. */
    private JsonObject energyEfficiency(Product p) {
        String key = p.sku().toLowerCase(Locale.ROOT);
        return obj("label", p.energyLabel(), "chart", obj("path", store.media("energy/" + key), "width", null, "height", null),
                "sheet", obj("text", "Product data sheet", "url", store.url("media/energy/" + key + "-data-sheet.pdf")));
    }

    /** A product with its sizes ("simples"); price is the regular price, special_price the reduced one. */
    private JsonObject productDto(Product p) {
        Map<String, JsonObject> simples = new LinkedHashMap<>();
        for (int i = 0; i < p.sizes().size(); i++) {
            Size s = p.sizes().get(i);
            Double original = p.originalOf(s);
            int available = store.available(s);
            List<JsonObject> slider = List.of(1, 2, 3).stream().map(n -> {
                String img = store.productImage(p, n);
                return obj("thumb", img + "?thumb", "big", img, "zoom", img + "?zoom");
            }).toList();
            simples.put(s.sku(), obj("meta", obj("sku", s.sku(), "price", price(original != null ? original : p.priceOf(s)),
                    "special_price", original != null ? price(p.priceOf(s)) : null, "quantity", String.valueOf(available),
                    "size", s.size(), "links", available == 0 ? arr(link("back-in-stock", store.url("api/bff/apps/reminder/back-in-stock"))) : arr(),
                    "details_pdp", arr(obj("title", "Details", "children", arr("Material: " + p.material(), "Colour: " + p.color(), p.description()))),
                    "color_variants", arr(), "soldOut", available == 0,
                    "delivery_info", arr(obj("delivery_type", 1, "quantity", available, "delivery_text", "Delivery in 3-5 working days",
                            "text", null, "description", null, "links", arr(link("overlay", store.url("page/delivery/"))), "xmas_delivery_label", null)),
                    "_images", obj("slider", slider), "is_requested_simple", i == 0, "position", i,
                    "ar_model", p.arModel() == null ? null : obj("glb", store.url(p.arModel()), "size", null),
                    "energy_efficiency", p.energyLabel() == null ? null : energyEfficiency(p))));
        }
        String image = store.productImage(p, 1);
        return obj("meta", obj("sku", p.sku(), "name", p.name(), "brand", brandDto(p.brand()),
                        "related_products", store.products.stream().filter(o -> o.category().equals(p.category())).map(Product::sku).toList(),
                        "_images", obj("product", image), "images", obj("plp_standard", Json.image(image, 525, 700),
                                "plp_hero", Json.image(image + "?hero", 1065, 1420)),
                        "link", store.productUrl(p), "enable_fabric_sample", p.fabricSamples(), "real_col", p.color(), "position", 0),
                "simples", simples, "display_style", "normal");
    }

    private JsonObject fabricSamples(Product p) {
        if (!p.fabricSamples()) {
            throw new Refusal(404, "NO_FABRIC_SAMPLES", p.name() + " has no fabric samples");
        }
        List<JsonObject> samples = store.contentList("fabricSamples").stream().map(f -> {
            return obj("name", Json.str(f, "name"), "image", Json.image(store.media("fabrics/" + Json.str(f, "sku")), 200, 200),
                    "available", f.get("available").getAsBoolean(), "sku", Json.str(f, "sku"));
        }).toList();
        List<JsonArray> rows = store.contentList("fabricForm").stream().map(row -> arr(row)).toList();
        return obj("fabric_samples", samples, "fabric_form", obj("rows", rows));
    }

    /** Orders fabric samples: the form's required fields must be filled and the samples available. */
    private Reply orderFabricSamples(Req r) {
        JsonObject body = r.bodyObject();
        List<String> missing = new ArrayList<>();
        for (JsonObject row : store.contentList("fabricForm")) {
            String name = Json.str(row, "name");
            if (name != null && row.get("required").getAsBoolean() && (Json.str(body, name) == null || Json.str(body, name).isBlank())) {
                missing.add(name);
            }
        }
        String samples = Json.str(body, "samples");
        for (String sku : samples == null ? new String[0] : samples.split(",")) {
            boolean available = store.contentList("fabricSamples").stream()
                    .anyMatch(f -> sku.trim().equals(Json.str(f, "sku")) && f.get("available").getAsBoolean());
            if (!available) {
                missing.add("samples");
            }
        }
        if (!missing.isEmpty()) {
            return Reply.json(400, obj("success", false, "errors", arr(obj("fields", missing, "message", "Please check the marked fields"))));
        }
        return ok(obj("success", true, "value", "Thank you, your fabric samples are on their way"));
    }

    // ---- looks --------------------------------------------------------------------------------

    private JsonObject lookDetail(Look l) {
        int at = store.looks.indexOf(l);
        Look next = store.looks.get((at + 1) % store.looks.size());
        Look prev = store.looks.get((at + store.looks.size() - 1) % store.looks.size());
        return obj("id", l.id(), "rooms", arr(l.room()), "styles", arr(l.style()), "name", l.name(), "trackingName", l.slug(),
                "urlKey", l.slug(), "description", l.description(), "color", l.color(), "isLandscape", l.landscape(),
                "products", store.products(l.products()).stream().map(this::productDto).toList(),
                "links", arr(link("self", lookApiUrl(l))), "nextLookLink", link("self", lookApiUrl(next)),
                "prevLookLink", link("self", lookApiUrl(prev)), "images", obj("mood", Json.image(store.media("looks/" + l.slug()), 1080, 1350)),
                "productTheme", null);
    }

    private String lookApiUrl(Look l) {
        return store.url("now-api" + CONTENT + "/looks/" + l.slug());
    }

    private JsonObject lookItem(Look l, boolean selected) {
        return obj("id", l.id(), "urlKey", l.slug(), "ctaText", "Shop the look", "image", Json.image(store.media("looks/" + l.slug()), 600, 800),
                "name", l.name(), "trackingName", l.slug(), "isSelected", selected, "links", arr(link("self", lookApiUrl(l))),
                "pageTitle", l.name(), "pageDescription", l.description());
    }

    private JsonObject room(String slug, String kind) {
        for (JsonObject e : store.contentList(kind)) {
            if (slug.equals(Json.str(e, "slug"))) {
                return obj("id", slug, "createdAt", Store.TIME.format(store.day), "name", Json.str(e, "name"),
                        "slug", slug, "pageTitle", Json.str(e, "name"), "pageDescription", null);
            }
        }
        throw new Refusal(404, "NOT_FOUND", "Unknown " + kind + " " + slug);
    }

    /** The looks listing, narrowed by room and style. */
    private Reply looks(Req r) {
        String room = r.param("room");
        String style = r.param("style");
        List<Look> found = store.looks.stream().filter(l -> (room == null || room.isBlank() || l.room().equals(room))
                && (style == null || style.isBlank() || l.style().equals(style))).toList();
        List<JsonObject> components = new ArrayList<>();
        components.add(obj("type", "heading", "content", obj("title", "Looks", "subtitle", "Ideas for every room")));
        components.add(obj("type", "bubbles", "content", obj("items", lookChoices("rooms", "room", room))));
        components.add(obj("type", "filter", "content", obj("items", lookChoices("styles", "style", style))));
        for (Look l : found) {
            components.add(obj("type", l.landscape() ? "looks_landscape" : "looks_portrait", "content", obj("title", l.name(),
                    "subtitle", l.description(), "image", Json.image(store.media("looks/" + l.slug()), 1080, l.landscape() ? 720 : 1350),
                    "links", arr(link("self", lookApiUrl(l))), "ctaText", "Shop the look", "trackingName", l.slug(),
                    "room", room(l.room(), "rooms"), "style", room(l.style(), "styles"), "urlKey", l.slug())));
        }
        if (found.isEmpty()) {
            components.add(obj("type", "no_looks_found", "title", "No looks found", "subtitle", "Try another room or style",
                    "trackingName", "no_looks", "content", obj("image", Json.image(store.media("looks/none"), 600, 600))));
        }
        return ok(obj("components", components, "pagination", obj("nextPage", null)));
    }

    /** The rooms (the listing's bubbles) or styles (its filter) to narrow the looks by, [selected] marked. */
    private List<JsonObject> lookChoices(String kind, String param, String selected) {
        return store.contentList(kind).stream().map(e -> {
            String slug = Json.str(e, "slug");
            return obj("id", slug, "urlKey", slug, "name", Json.str(e, "name"), "trackingName", slug,
                    "isSelected", slug.equals(selected), "pageTitle", Json.str(e, "name"),
                    "links", arr(link("self", store.url("now-api" + CONTENT + "/looks?" + param + "=" + slug))));
        }).toList();
    }

    /** The other looks as a slider below one look. */
    private JsonObject lookSlider(Look current) {
        return obj("type", "looks_slider", "title", "More looks", "trackingName", "looks_slider", "subtitle", null,
                "button", obj("title", "All looks", "links", arr(link("deeplink", store.url("looks/")))),
                "content", obj("items", store.looks.stream().filter(l -> l != current).map(l -> lookItem(l, false)).toList(),
                        "sliderCtaItem", obj("title", "Find more", "ctaText", "All looks", "links", arr(link("deeplink", store.url("looks/"))))));
    }

    /** The looks a product is part of. Their deeplinks are shop links (the shop's own host, which the app's router takes in). */
    private JsonObject productLooks(Product p) {
        List<JsonObject> items = store.looks.stream().filter(l -> l.products().contains(p.sku())).map(l -> obj("type", "look",
                "content", obj("name", l.name(), "trackingName", l.slug(), "title", l.name(), "ctaText", "Shop the look", "color", l.color(),
                        "image", Json.image(store.media("looks/" + l.slug()), 600, 800),
                        "links", arr(link("deeplink", "https://www.draveria." + store.country.code() + "/looks/" + l.slug() + "/")),
                        "meta", null, "simples", null, "display_style", null), "links", null)).toList();
        return obj("content", items.isEmpty() ? null : obj("type", "pdp_looks_slider", "title", "Shop the look", "button", null,
                "items", items, "productTheme", null));
    }

    private Reply lookWishlist(Req r) {
        String slug = r.param("lookSlug");
        if (!r.method.equals("GET")) {
            Look l = store.look(slug == null ? "" : slug);
            if (r.method.equals("POST")) {
                store.lookWishlist().add(l.slug());
            } else if (!store.lookWishlist().remove(l.slug())) {
                throw new Refusal(404, "NOT_IN_WISHLIST", l.name() + " is not in the wishlist");
            }
        }
        return ok(new ArrayList<>(store.lookWishlist()));
    }

    // ---- cart, wishlist, reminders ------------------------------------------------------------

    private Reply addToCart(Req r) {
        Map<String, Integer> items = new LinkedHashMap<>();
        for (JsonElement e : r.bodyObject().getAsJsonArray("products")) {
            items.merge(Json.str(e.getAsJsonObject(), "simpleSku"), e.getAsJsonObject().get("quantity").getAsInt(), Integer::sum);
        }
        store.addAll(items);
        return ok(obj("links", arr(link("cart", store.url("cart/")), link("checkout", store.url("checkout/")))));
    }

    private JsonObject cartMetadata() {
        Store.Cart c = store.cart();
        int count = store.totals(c).count();
        return obj("count", count, "expiry", count == 0 || c.expiresAt == null ? null : Store.TIME.format(c.expiresAt),
                "expiryTimestamp", count == 0 || c.expiresAt == null ? null : c.expiresAt.atZone(ZoneId.systemDefault()).toEpochSecond());
    }

    private Reply wishlist() {
        return ok(obj("products", new ArrayList<>(store.wishlist())));
    }

    private JsonObject reminders(String email, String message) {
        return obj("products", store.remindersOf(email), "message", message);
    }
}
