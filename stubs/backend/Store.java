/*
 * Backend stand-in: a stand-in for the shop's servers, which can't be had here.
 * The in-memory state shared by the Club, Shop and Dragonfly APIs, seeded from the JSON files in
 * the data folder: countries, languages, users, products with sizes, prices and stock, campaigns,
 * vouchers and content; and the state one device builds up: the signed-in user, carts, wishlists,
 * dismissed banners, stock reminders and the links sent by "mail" (printed to stdout).
 * The server handles one request at a time on its dispatcher thread, so the state needs no locks.
 */
package backend;

import backend.BackendServer.Refusal;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    /** How long a cart stays reserved after a change or a renewal. */
    static final int CART_MINUTES = 20;
    /** Whose cart and wishlist a device has before anyone signs in. */
    private static final String GUEST = "guest";

    /**
     * showAdditionalRegistrationStepItaly: the shop's Club registration asks the Italian consent step; helpCenter: the shop
     * has a help center (the configuration serves both).
     */
    record Country(String code, String name, String currency, String locale, double freeShippingFrom, double shippingCost,
                   boolean showAdditionalRegistrationStepItaly, boolean helpCenter) {
    }

    record Language(String code, String name) {
    }

    record Size(String sku, String size, int stock, Double price) {
    }

    record Product(String sku, String urlKey, String name, String brand, String category, String color, String material,
                   String description, double price, Double originalPrice, boolean isNew, boolean fabricSamples, List<Size> sizes,
                   String arModel, String energyLabel) {
        double priceOf(Size s) {
            return s.price() != null ? s.price() : price;
        }

        /** The original price of one size: the same saving as on the product's price. */
        Double originalOf(Size s) {
            return originalPrice == null ? null : originalPrice + priceOf(s) - price;
        }
    }

    record Campaign(String id, String slug, String name, String subline, String description, String promotionLine,
                    int startDays, int endDays, List<String> products, JsonObject promotion, String liveShow, JsonObject video,
                    JsonObject editorial) {
    }

    record Brand(String key, String name, String description) {
    }

    record Category(String key, String name, String color, List<Category> children) {
    }

    record Voucher(String code, Double percent, Double amount, Double minTotal, String description) {
    }

    record Look(String id, String slug, String name, String room, String style, String description, String color,
                boolean landscape, List<String> products) {
    }

    static final class User {
        String id;
        String email;
        String password;
        String firstName;
        String lastName;
        String gender;
        boolean newsletter;
        boolean confirmed;
        /** Has not chosen on the Club newsletters yet (the app's discovery overlay asks). */
        boolean discovery;
    }

    static final class Cart {
        final Map<String, Integer> items = new LinkedHashMap<>();
        String voucher;
        LocalDateTime expiresAt;
        /** The pieces of a reservation that ran out: no longer reserved, listed until the cart is renewed or emptied. */
        final Map<String, Integer> released = new LinkedHashMap<>();
    }

    record Totals(int count, double subtotal, double savings, double discount, double shipping, double total) {
    }

    final String base;
    final LocalDateTime day;
    final Country country;
    final List<Country> countries;
    final List<Language> languages;
    final List<Product> products;
    final List<Campaign> campaigns;
    final List<Brand> brands;
    final List<Category> categories;
    final List<Voucher> vouchers;
    final List<Look> looks;
    final JsonObject content;
    private final Map<String, User> users = new LinkedHashMap<>();

    private User signedIn;
    private final Map<String, Cart> carts = new HashMap<>();
    private final Map<String, Set<String>> wishlists = new HashMap<>();
    private final Map<String, Set<String>> lookWishlists = new HashMap<>();
    final Set<String> dismissed = new HashSet<>();
    private final Set<String> reminders = new LinkedHashSet<>();
    private final Map<String, String> loginHashes = new HashMap<>();
    private final Map<String, String> magicLinks = new HashMap<>();
    private final Map<String, String> confirmKeys = new HashMap<>();

    /** shop: the country this stand-in serves as (as each shop has its own host); null takes the data's defaultCountry. */
    Store(Path dir, String base, String shop) throws IOException {
        this.base = base;
        this.day = LocalDate.now().atStartOfDay();
        JsonObject geo = read(dir, "countries.json");
        countries = list(geo, "countries", Country[].class);
        languages = list(geo, "languages", Language[].class);
        country = countryOf(shop != null ? shop : Json.str(geo, "defaultCountry"));
        for (User u : list(read(dir, "users.json"), "users", User[].class)) {
            users.put(u.email.toLowerCase(Locale.ROOT), u);
        }
        JsonObject catalog = read(dir, "catalog.json");
        products = list(catalog, "products", Product[].class);
        brands = list(catalog, "brands", Brand[].class);
        categories = list(catalog, "categories", Category[].class);
        vouchers = list(catalog, "vouchers", Voucher[].class);
        campaigns = list(read(dir, "campaigns.json"), "campaigns", Campaign[].class);
        content = read(dir, "content.json");
        looks = list(content, "looks", Look[].class);
    }

    /** A list of objects from the content file. */
    List<JsonObject> contentList(String key) {
        return content.getAsJsonArray(key).asList().stream().map(e -> e.getAsJsonObject()).toList();
    }

    /** A newsletter mailing of the content file; an unknown one is refused. */
    JsonObject newsletter(String mailing) {
        return contentList("newsletters").stream().filter(n -> mailing.equals(Json.str(n, "mailing"))).findFirst()
                .orElseThrow(() -> new Refusal(404, "UNKNOWN_MAILING", "No such newsletter: " + mailing));
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return Json.GSON.fromJson(Files.readString(dir.resolve(name)), JsonObject.class);
    }

    private static <T> List<T> list(JsonObject o, String key, Class<T[]> type) {
        return List.of(Json.GSON.fromJson(o.get(key), type));
    }

    // ---- urls and formatting ------------------------------------------------------------------

    String url(String path) {
        return base + path;
    }

    /**
     * A page of the site as its links reach people outside the app (shared, mailed): on this host without the default
     * port, in the shop's language, which a Club link opened from outside carries ("/de/...").
     */
    String siteUrl(String path) {
        String host = base.substring("https://".length(), base.length() - 1).replaceFirst(":443$", "");
        return "https://" + host + "/" + Locale.forLanguageTag(country.locale()).getLanguage() + "/" + path;
    }

    /** Image URLs point at this server, like every other address the stand-in hands out. */
    String media(String name) {
        return base + "media/" + name + ".jpg";
    }

    String productImage(Product p, int n) {
        return media("products/" + p.sku().toLowerCase(Locale.ROOT) + "-" + n);
    }

    /** Web addresses of the shop's pages, which the app opens as deeplinks. */
    String categoryUrl(String key) {
        return url("category/" + key + "/");
    }

    String productUrl(Product p) {
        return url("product/" + p.urlKey() + ".html");
    }

    String money(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.forLanguageTag(country.locale())).format(amount);
    }

    Country countryOf(String code) {
        return countries.stream().filter(c -> c.code().equalsIgnoreCase(code)).findFirst()
                .orElseThrow(() -> new Refusal(404, "COUNTRY_NOT_FOUND", "Unknown country " + code));
    }

    /** Shop listing URLs carry the selected language in a "country" parameter; an unknown one is refused. */
    void checkLanguage(String code) {
        if (code != null && languages.stream().noneMatch(l -> l.code().equalsIgnoreCase(code))) {
            throw new Refusal(404, "LANGUAGE_NOT_FOUND", "Unknown language " + code);
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- catalog ------------------------------------------------------------------------------

    /** A product by its own SKU or the SKU of one of its sizes. */
    Product product(String sku) {
        for (Product p : products) {
            if (p.sku().equalsIgnoreCase(sku) || p.sizes().stream().anyMatch(s -> s.sku().equalsIgnoreCase(sku))) {
                return p;
            }
        }
        throw new Refusal(404, "PRODUCT_NOT_FOUND", "No product with SKU " + sku);
    }

    Product productByUrlKey(String urlKey) {
        String key = urlKey.replaceAll("^.*/", "").replaceAll("\\.html$", "");
        return products.stream().filter(p -> p.urlKey().equalsIgnoreCase(key)).findFirst()
                .orElseThrow(() -> new Refusal(404, "PRODUCT_NOT_FOUND", "No product at " + urlKey));
    }

    Size size(String simpleSku) {
        return product(simpleSku).sizes().stream().filter(s -> s.sku().equalsIgnoreCase(simpleSku)).findFirst()
                .orElseThrow(() -> new Refusal(404, "PRODUCT_NOT_FOUND", simpleSku + " is a product, not one of its sizes"));
    }

    /** Pieces in all carts count as reserved. */
    int reserved(Size s) {
        return carts.values().stream().map(Store::expire).mapToInt(c -> c.items.getOrDefault(s.sku(), 0)).sum();
    }

    int available(Size s) {
        return Math.max(0, s.stock() - reserved(s));
    }

    int available(Product p) {
        return p.sizes().stream().mapToInt(this::available).sum();
    }

    Brand brand(String key) {
        return brands.stream().filter(b -> b.key().equalsIgnoreCase(key)).findFirst()
                .orElseThrow(() -> new Refusal(404, "BRAND_NOT_FOUND", "Unknown brand " + key));
    }

    /** Top-level categories and their children in one list. */
    List<Category> allCategories() {
        List<Category> all = new ArrayList<>();
        for (Category c : categories) {
            all.add(c);
            if (c.children() != null) {
                all.addAll(c.children());
            }
        }
        return all;
    }

    Category category(String key) {
        return allCategories().stream().filter(c -> c.key().equalsIgnoreCase(key)).findFirst()
                .orElseThrow(() -> new Refusal(404, "CATEGORY_NOT_FOUND", "Unknown category " + key));
    }

    /** The category's own key and those of its children. */
    Set<String> categoryKeys(String key) {
        Category c = category(key);
        Set<String> keys = new HashSet<>();
        keys.add(c.key());
        if (c.children() != null) {
            c.children().forEach(child -> keys.add(child.key()));
        }
        return keys;
    }

    /** Categories whose name contains the keyword, for search suggestions. */
    List<Category> categoriesNamed(String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT).trim();
        return allCategories().stream().filter(c -> c.name().toLowerCase(Locale.ROOT).contains(k)).toList();
    }

    record Facets(Map<String, String> brands, Map<String, String> colors, int minPrice, int maxPrice) {
    }

    /** What a listing's products can be filtered by: their brands and colours (key to name) and price range. */
    Facets facets(List<Product> in) {
        Map<String, String> brandNames = new TreeMap<>();
        Map<String, String> colors = new TreeMap<>();
        in.forEach(p -> {
            brandNames.put(p.brand(), brand(p.brand()).name());
            colors.put(p.color().toLowerCase(Locale.ROOT), p.color());
        });
        return new Facets(brandNames, colors, (int) Math.floor(in.stream().mapToDouble(Product::price).min().orElse(0)),
                (int) Math.ceil(in.stream().mapToDouble(Product::price).max().orElse(0)));
    }

    Look look(String slug) {
        return looks.stream().filter(l -> l.slug().equalsIgnoreCase(slug) || l.id().equals(slug)).findFirst()
                .orElseThrow(() -> new Refusal(404, "LOOK_NOT_FOUND", "Unknown look " + slug));
    }

    List<Product> products(List<String> skus) {
        return skus.stream().map(this::product).toList();
    }

    /** Products whose name, brand, category, colour or material contain every word of the keyword. */
    List<Product> search(String keyword) {
        String[] words = keyword.toLowerCase(Locale.ROOT).trim().split("\\s+");
        return products.stream().filter(p -> {
            String text = String.join(" ", p.name(), brand(p.brand()).name(), category(p.category()).name(), p.color(), p.material())
                    .toLowerCase(Locale.ROOT);
            return Arrays.stream(words).allMatch(text::contains);
        }).toList();
    }

    /**
     * Narrows a listing. Filters: category, brand, color (several values comma separated), price
     * ("min-max"), new ("1"); others are ignored.
     */
    List<Product> filter(List<Product> in, Map<String, String> filters) {
        Predicate<Product> keep = p -> true;
        for (Map.Entry<String, String> f : filters.entrySet()) {
            Set<String> values = Arrays.stream(f.getValue().toLowerCase(Locale.ROOT).split(","))
                    .map(String::trim).filter(v -> !v.isEmpty()).collect(Collectors.toSet());
            if (values.isEmpty()) {
                continue;
            }
            switch (f.getKey()) {
                case "category" -> {
                    Set<String> keys = new HashSet<>();
                    values.forEach(v -> keys.addAll(categoryKeys(v)));
                    keep = keep.and(p -> keys.contains(p.category()));
                }
                case "brand" -> keep = keep.and(p -> values.contains(p.brand()));
                case "color" -> keep = keep.and(p -> values.contains(p.color().toLowerCase(Locale.ROOT)));
                case "price" -> {
                    String[] range = f.getValue().split("-");
                    double min = Double.parseDouble(range[0]);
                    double max = range.length > 1 ? Double.parseDouble(range[1]) : Double.MAX_VALUE;
                    keep = keep.and(p -> p.price() >= min && p.price() <= max);
                }
                case "new" -> keep = keep.and(p -> p.isNew() == values.contains("1"));
                default -> {
                }
            }
        }
        return in.stream().filter(keep).toList();
    }

    /** standard (catalog order), price, price_desc, quantity (most pieces left first), new. */
    List<Product> sort(List<Product> in, String sort) {
        Comparator<Product> order = switch (sort == null ? "standard" : sort.toLowerCase(Locale.ROOT)) {
            case "price", "price_asc" -> Comparator.comparingDouble(Product::price);
            case "price_desc" -> Comparator.comparingDouble(Product::price).reversed();
            case "quantity" -> Comparator.comparingInt((Product p) -> available(p)).reversed();
            case "new" -> Comparator.comparing(p -> !p.isNew());
            default -> (a, b) -> 0;
        };
        return in.stream().sorted(order).toList();
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), page * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- campaigns ----------------------------------------------------------------------------

    Campaign campaign(String slug) {
        return campaigns.stream().filter(c -> c.slug().equalsIgnoreCase(slug)).findFirst()
                .orElseThrow(() -> new Refusal(404, "CAMPAIGN_NOT_FOUND", "No campaign " + slug));
    }

    LocalDateTime start(Campaign c) {
        return day.plusDays(c.startDays()).with(LocalTime.of(6, 0));
    }

    LocalDateTime end(Campaign c) {
        return day.plusDays(c.endDays()).with(LocalTime.of(23, 59, 59));
    }

    boolean isCurrent(Campaign c) {
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(start(c)) && !now.isAfter(end(c));
    }

    boolean isUpcoming(Campaign c) {
        return LocalDateTime.now().isBefore(start(c));
    }

    /** A campaign that has not ended (nor, unless allowed, not yet started); refused with the codes the app tells apart. */
    Campaign openCampaign(String slug, boolean upcomingAllowed) {
        Campaign c = campaign(slug);
        if (isUpcoming(c) && !upcomingAllowed) {
            throw new Refusal(409, "ERROR_CAMPAIGN_UPCOMING", c.name() + " has not started yet");
        }
        if (!isCurrent(c) && !isUpcoming(c)) {
            throw new Refusal(410, "CAMPAIGN_EXPIRED", c.name() + " has ended");
        }
        return c;
    }

    /** The running campaign a product is sold in, if any. */
    Campaign campaignOf(Product p) {
        return campaigns.stream().filter(c -> isCurrent(c) && c.products().contains(p.sku())).findFirst().orElse(null);
    }

    // ---- users --------------------------------------------------------------------------------

    User current() {
        return signedIn;
    }

    User requireUser() {
        if (signedIn == null) {
            throw new Refusal(401, "NOT_LOGGED_IN", "Please log in first");
        }
        return signedIn;
    }

    User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT));
    }

    User userById(String id) {
        return users.values().stream().filter(u -> u.id.equals(id)).findFirst()
                .orElseThrow(() -> new Refusal(404, "USER_NOT_FOUND", "Unknown user " + id));
    }

    /** Signs in when the password is the seeded (or registered) one; refuses otherwise. */
    User login(String email, String password) {
        User u = user(email);
        if (u == null || !u.password.equals(password)) {
            throw new Refusal(401, "10", "The e-mail address or the password is wrong");
        }
        return signIn(u);
    }

    void logout() {
        signedIn = null;
    }

    User register(String email, String password, boolean newsletter) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refusal(400, "11", "Please enter a valid e-mail address");
        }
        if (password == null || password.length() < 6) {
            throw new Refusal(400, "13", "The password needs at least 6 characters");
        }
        if (user(email) != null) {
            throw new Refusal(409, "12", "There is already an account for " + email);
        }
        User u = new User();
        u.id = String.valueOf(100001 + users.size());
        u.email = email.trim();
        u.password = password;
        u.newsletter = newsletter;
        users.put(u.email.toLowerCase(Locale.ROOT), u);
        mailConfirmation(u);
        return signIn(u);
    }

    User confirm(String key) {
        String email = confirmKeys.remove(key);
        if (email == null) {
            throw new Refusal(400, "20", "This confirmation link is not valid");
        }
        User u = user(email);
        u.confirmed = true;
        return u;
    }

    void resendConfirmation() {
        User u = requireUser();
        if (u.confirmed) {
            throw new Refusal(400, "22", "The account is already confirmed");
        }
        mailConfirmation(u);
    }

    private void mailConfirmation(User u) {
        String key = UUID.randomUUID().toString();
        confirmKeys.put(key, u.email);
        mail(u.email, "confirm your account", siteUrl("customer/account/confirm/email/key/" + key + "/"));
    }

    void changeEmail(String oldEmail, String newEmail) {
        User u = requireUser();
        if (!u.email.equalsIgnoreCase(oldEmail)) {
            throw new Refusal(400, "23", "The current e-mail address does not match");
        }
        if (newEmail == null || !newEmail.contains("@")) {
            throw new Refusal(400, "11", "Please enter a valid e-mail address");
        }
        if (user(newEmail) != null) {
            throw new Refusal(409, "12", "There is already an account for " + newEmail);
        }
        users.remove(u.email.toLowerCase(Locale.ROOT));
        u.email = newEmail.trim();
        users.put(u.email.toLowerCase(Locale.ROOT), u);
    }

    User knownUser(String email) {
        User u = user(email);
        if (u == null) {
            throw new Refusal(404, "CUSTOMER_EMAIL_NOT_EXISTS", "There is no account for " + email);
        }
        return u;
    }

    void forgotPassword(String email) {
        mail(knownUser(email).email, "reset your password", url("customer/account/restorepass/"));
    }

    /** "Mails" a one-time login link for a known user. */
    void sendMagicLink(String email, String redirectUrl) {
        User u = knownUser(email);
        String token = UUID.randomUUID().toString();
        magicLinks.put(token, u.email);
        mail(u.email, "log in", url("customer/magic-login?loginToken=" + token
                + (redirectUrl == null ? "" : "&redirectUrl=" + BackendServer.encode(redirectUrl))));
    }

    User redeemMagicLink(String token) {
        return signInWith(magicLinks.remove(token), new Refusal(401, "16", "This login link is not valid any more"));
    }

    String loginHash(User u) {
        String hash = BackendServer.sha1(u.email + UUID.randomUUID());
        loginHashes.put(hash, u.email);
        return hash;
    }

    User loginWithHash(String hash) {
        return signInWith(loginHashes.get(hash), new Refusal(401, "LOGIN_HASH_INVALID", "The login is not valid any more"));
    }

    /** Signs in the user a token was issued to (email), or refuses an unknown token. */
    private User signInWith(String email, Refusal unknown) {
        if (email == null) {
            throw unknown;
        }
        return signIn(user(email));
    }

    /** Signs the user in on this device: what the guest put in the cart here goes on in the user's cart, still reserved. */
    private User signIn(User u) {
        Cart guest = carts.remove(GUEST);
        signedIn = u;
        if (guest != null && !expire(guest).items.isEmpty()) {
            guest.items.forEach((sku, q) -> cart().items.merge(sku, q, Integer::sum));
            cart().expiresAt = LocalDateTime.now().plusMinutes(CART_MINUTES);
        }
        return u;
    }

    private static void mail(String to, String what, String link) {
        System.out.println("[backend] mail to " + to + ": " + what + ": " + link);
    }

    // ---- cart ---------------------------------------------------------------------------------

    private String owner() {
        return signedIn == null ? GUEST : signedIn.email.toLowerCase(Locale.ROOT);
    }

    Cart cart() {
        return expire(carts.computeIfAbsent(owner(), k -> new Cart()));
    }

    /** A reservation that ran out releases its pieces. */
    private static Cart expire(Cart c) {
        if (c.expiresAt != null && !c.items.isEmpty() && LocalDateTime.now().isAfter(c.expiresAt)) {
            c.released.putAll(c.items);
            c.items.clear();
            c.expiresAt = null;
        }
        return c;
    }

    /** Sets the quantity of one size; 0 removes it. More than the stock left is refused. */
    void setQuantity(String simpleSku, int quantity) {
        Size s = size(simpleSku);
        Cart cart = cart();
        int inCart = cart.items.getOrDefault(s.sku(), 0);
        int left = s.stock() - reserved(s) + inCart;
        if (quantity < 0) {
            throw new Refusal(400, "INVALID_QUANTITY", "The quantity cannot be negative");
        }
        if (quantity > left) {
            throw new Refusal(409, "CART_ERR_ADD_TO_CART",
                    left == 0 ? product(s.sku()).name() + " is sold out" : "Only " + left + " pieces of " + product(s.sku()).name() + " are left");
        }
        if (quantity == 0) {
            cart.items.remove(s.sku());
        } else {
            cart.items.put(s.sku(), quantity);
        }
        cart.expiresAt = LocalDateTime.now().plusMinutes(CART_MINUTES);
    }

    void add(String simpleSku, int quantity) {
        if (quantity < 1) {
            throw new Refusal(400, "INVALID_QUANTITY", "At least one piece is needed");
        }
        Size s = size(simpleSku);
        setQuantity(s.sku(), cart().items.getOrDefault(s.sku(), 0) + quantity);
    }

    /** Adds several sizes at once; when one of them is refused, none is added. */
    void addAll(Map<String, Integer> quantities) {
        Map<String, Integer> before = new LinkedHashMap<>(cart().items);
        try {
            quantities.forEach(this::add);
        } catch (Refusal f) {
            cart().items.clear();
            cart().items.putAll(before);
            throw f;
        }
    }

    void remove(String simpleSku) {
        if (cart().items.keySet().stream().noneMatch(k -> k.equalsIgnoreCase(simpleSku))) {
            throw new Refusal(404, "CART_ITEM_NOT_FOUND", simpleSku + " is not in the cart");
        }
        setQuantity(simpleSku, 0);
    }

    void clearCart() {
        cart().items.clear();
        cart().released.clear();
        cart().voucher = null;
    }

    /** Starts the reservation again; the pieces of one that ran out come back as far as the stock left allows. */
    void renewCart() {
        Cart c = cart();
        c.released.forEach((sku, q) -> c.items.merge(sku, Math.min(q, available(size(sku))), Integer::sum));
        c.items.values().removeIf(q -> q == 0);
        c.released.clear();
        c.expiresAt = LocalDateTime.now().plusMinutes(CART_MINUTES);
    }

    int secondsLeft(Cart c) {
        return c.expiresAt == null || c.items.isEmpty() ? 0
                : (int) Math.max(0, Duration.between(LocalDateTime.now(), c.expiresAt).getSeconds());
    }

    Voucher voucher(String code) {
        return vouchers.stream().filter(v -> v.code().equalsIgnoreCase(code == null ? "" : code.trim())).findFirst()
                .orElseThrow(() -> new Refusal(400, "VOUCHER_INVALID", "The voucher " + code + " is not valid"));
    }

    void setVoucher(String code) {
        Voucher v = voucher(code);
        double subtotal = totals(cart()).subtotal();
        if (v.minTotal() != null && subtotal < v.minTotal()) {
            throw new Refusal(400, "VOUCHER_MIN_TOTAL", "The voucher " + v.code() + " needs an order of " + money(v.minTotal()));
        }
        cart().voucher = v.code();
    }

    void removeVoucher() {
        cart().voucher = null;
    }

    /** Sums, savings against the original prices, the voucher's discount and the shipping cost. */
    Totals totals(Cart c) {
        int count = 0;
        double subtotal = 0;
        double savings = 0;
        for (Map.Entry<String, Integer> item : c.items.entrySet()) {
            Product p = product(item.getKey());
            Size s = size(item.getKey());
            count += item.getValue();
            subtotal += p.priceOf(s) * item.getValue();
            Double original = p.originalOf(s);
            savings += original == null ? 0 : (original - p.priceOf(s)) * item.getValue();
        }
        double discount = 0;
        if (c.voucher != null) {
            Voucher v = voucher(c.voucher);
            if (v.minTotal() == null || subtotal >= v.minTotal()) {
                discount = v.percent() != null ? subtotal * v.percent() / 100 : Math.min(subtotal, v.amount());
            }
        }
        double shipping = count == 0 || subtotal >= country.freeShippingFrom() ? 0 : country.shippingCost();
        return new Totals(count, round(subtotal), round(savings + discount), round(discount), shipping, round(subtotal - discount + shipping));
    }

    String cartSummary() {
        Cart c = cart();
        StringBuilder html = new StringBuilder("<ul>");
        c.items.forEach((sku, q) -> html.append("<li>").append(q).append(" x ").append(product(sku).name())
                .append(" (").append(size(sku).size()).append(")</li>"));
        return html.append("</ul><p>Total: ").append(money(totals(c).total())).append("</p>").toString();
    }

    /**
     * The invite-friends page's body: the signed-in user's referral code (from the user's id and name) and the
     * share button, which hands the invitation link to the app's DraveriaSharingInterface.
     */
    String referral() {
        if (signedIn == null) {
            return "<p>Not logged in</p>";
        }
        String code = (signedIn.firstName + signedIn.id.substring(signedIn.id.length() - 3)).toUpperCase(Locale.ROOT);
        String link = url("customer/invitation/accept?code=" + code);
        JsonObject channel = new JsonObject();
        channel.addProperty("link", link);
        channel.addProperty("subject", signedIn.firstName + " invites you");
        channel.addProperty("body", "Join me with my code " + code + ": " + link);
        JsonObject channels = new JsonObject();
        channels.add("unknown", channel);
        JsonObject options = new JsonObject();
        options.add("channels", channels);
        return "<p>Invite your friends with your code</p><p id=\"code\">" + code + "</p>"
                + "<button onclick='DraveriaSharingInterface.onShareWithOptions(" + BackendServer.quoteJs(options.toString())
                + ")'>Share</button>";
    }

    /**
     * A campaign's live show page: its products (links the app's router opens as product pages) and the privacy policy,
     * linked on the page's own host as a browser resolves them.
     */
    String liveShow(String slug) {
        Campaign c = campaign(slug);
        if (c.liveShow() == null) {
            throw new Refusal(404, "NOT_FOUND", "No live show for " + slug);
        }
        StringBuilder html = new StringBuilder("<p>" + c.liveShow() + "</p><ul>");
        products(c.products()).forEach(p -> html.append("<li><a href=\"/").append(p.urlKey()).append(".html?c=").append(c.slug())
                .append("\">").append(p.name()).append("</a></li>"));
        return html.append("</ul><a href=\"/privacy-policy/\">Privacy policy</a>").toString();
    }

    String accountSummary() {
        return signedIn == null ? "<p>Not logged in</p>" : "<p>" + signedIn.firstName + " " + signedIn.lastName + ", " + signedIn.email + "</p>";
    }

    // ---- wishlists, banners, reminders -----------------------------------------------------

    /** The wishlist of sizes (simple SKUs) of the signed-in user or the guest. */
    Set<String> wishlist() {
        return wishlists.computeIfAbsent(owner(), k -> new LinkedHashSet<>());
    }

    void wish(String simpleSku) {
        wishlist().add(size(simpleSku).sku());
    }

    void unwish(String simpleSku) {
        if (!wishlist().removeIf(s -> s.equalsIgnoreCase(simpleSku))) {
            throw new Refusal(404, "NOT_IN_WISHLIST", simpleSku + " is not in the wishlist");
        }
    }

    Set<String> lookWishlist() {
        return lookWishlists.computeIfAbsent(owner(), k -> new LinkedHashSet<>());
    }

    /** A reminder for a sold-out size; a size in stock can be bought instead. */
    void remind(String email, String simpleSku) {
        if (email == null || !email.contains("@")) {
            throw new Refusal(400, "INVALID_EMAIL", "Please enter a valid e-mail address");
        }
        Size s = size(simpleSku);
        if (available(s) > 0) {
            throw new Refusal(400, "IN_STOCK", product(s.sku()).name() + " is in stock");
        }
        reminders.add(email.toLowerCase(Locale.ROOT) + "|" + s.sku());
    }

    List<String> remindersOf(String email) {
        String prefix = email == null ? "" : email.toLowerCase(Locale.ROOT) + "|";
        return reminders.stream().filter(r -> r.startsWith(prefix)).map(r -> r.substring(prefix.length())).toList();
    }

    /** The header bar banner from the content, until it is dismissed. */
    JsonObject headerBar() {
        JsonObject bar = content.getAsJsonObject("headerBar");
        if (dismissed.contains(Json.str(bar, "id"))) {
            return null;
        }
        return Json.obj("id", Json.str(bar, "id"), "name", Json.str(bar, "name"), "mobileText", Json.str(bar, "mobileText"),
                "backgroundColor", Json.str(bar, "backgroundColor"), "fontColor", Json.str(bar, "fontColor"),
                "link", url("page/" + Json.str(bar, "page")), "dismissible", bar.get("dismissible").getAsBoolean());
    }

    /** Dismisses the header bar banner or the app-start message. */
    void dismiss(String id) {
        if (!List.of(Json.str(content.getAsJsonObject("headerBar"), "id"), Json.str(content.getAsJsonObject("appStartMessage"), "id")).contains(id)) {
            throw new Refusal(404, "NOT_FOUND", "Nothing to dismiss with id " + id);
        }
        dismissed.add(id);
    }
}
