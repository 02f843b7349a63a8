/*
 * Backend stand-in: a stand-in for the shop's servers, which can't be had here.
 * The Club API (/shopmob/..., /authapi/...) as the app's ApiInterface (data/retrofit and
 * retrofit) and app/shop/ShopApi call it: configuration, account, authapi, campaigns, catalog,
 * cart and newsletter consent. Envelope: ApiResponse {success, errors[{errorCode,
 * localizedErrorMessage}], internal_errors, serverTime, showTimeMachine, metadata}; authapi:
 * AuthResponse {status, message, request_params, response_data, error{code, message}}.
 */
package backend;

import backend.BackendServer.Refusal;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Store.Campaign;
import backend.Store.Cart;
import backend.Store.Product;
import backend.Store.Size;
import backend.Store.Totals;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.arr;
import static backend.Json.obj;

final class Club implements BackendServer.Api {
    /** How long the store takes to deliver a piece: the product page's delivery info and the cart's rows. */
    private static final String DELIVERY_PERIOD = "3-5 working days";

    private final Store store;

    Club(BackendServer s, Store store) {
        this.store = store;
        s.route("GET", "/shopmob/configuration/index", this, r -> ok(configuration()));
        s.route("GET", "/shopmob/user/config", this, r -> ok(userConfig()));
        s.route("GET,POST", "/shopmob/account/me", this, r -> ok(userDto(store.current())));
        s.route("POST", "/shopmob/account/loginwithhash", this, r -> ok(userDto(store.loginWithHash(r.required("loginHash")))));
        s.route("POST", "/shopmob/account/logout", this, this::logout);
        s.route("POST", "/shopmob/account/forgotpassword", this, r -> {
            store.forgotPassword(r.required("ForgotPasswordForm[email]"));
            return ok(obj());
        });
        s.route("POST", "/shopmob/user/newsletterConsentConfirmed", this, r -> {
            store.requireUser().newsletter = "1".equals(r.required("subscribe"));
            return ok(obj("subscribed", store.current().newsletter));
        });

        s.route("POST", "/authapi/login", this, r -> loggedIn(r, store.login(r.required("email"), r.required("password"))));
        s.route("POST", "/authapi/register", this, r -> {
            if (!"1".equals(r.param("agb"))) {
                throw new Refusal(400, "14", "Please accept the terms and conditions");
            }
            return loggedIn(r, store.register(r.required("email"), r.required("password"), "1".equals(r.param("subscribe"))));
        });
        s.route("POST", "/authapi/confirm", this, r -> auth(r, Map.of("user_id", store.confirm(r.required("key")).id)));
        s.route("POST", "/authapi/register/ResendConfirmation", this, r -> {
            store.resendConfirmation();
            return auth(r, Map.of());
        });
        s.route("POST", "/authapi/user/ChangeEmail", this, r -> {
            store.changeEmail(r.required("old_email"), r.required("email"));
            return auth(r, Map.of("user_id", store.current().id));
        });
        s.route("POST", "/authapi/magicLink/request", this, r -> {
            store.sendMagicLink(r.required("email"), r.param("redirectUrl"));
            return auth(r, Map.of());
        });
        s.route("POST", "/authapi/magicLink", this, r -> loggedIn(r, store.redeemMagicLink(r.required("loginToken"))));
        s.route("POST", "/authapi/newsletter/subscribeall", this, r -> {
            User u = r.param("user_id") != null ? store.userById(r.param("user_id")) : store.requireUser();
            u.newsletter = !"0".equals(r.param("shopUserNewsLetterStatus"));
            u.discovery = false;
            return auth(r, Map.of("user_id", u.id));
        });

        s.route("GET", "/shopmob/campaign/newAndCurrent", this, r -> ok(newAndCurrent()));
        s.route("GET", "/shopmob/campaign/upcoming", this, r -> ok(obj(
                "upcoming", campaigns(store.campaigns.stream().filter(store::isUpcoming).toList()),
                "contentful_banners", obj("headerbar", store.headerBar()), "components", arr())));
        s.route("GET", "/shopmob/campaign/details", this, r -> ok(campaignDto(store.openCampaign(r.required("campaignSlug"), true))));
        s.route("GET", "/shopmob/campaign/CampaignDetailPage", this, this::detailPage);
        s.route("GET", "/shopmob/promotions/index", this, r -> {
            Campaign c = store.campaign(r.required("campaignSlug"));
            return ok(c.promotion() == null ? arr() : arr(promotion(c.promotion())));
        });
        s.route("GET", "/shopmob/contentfulbanner/dismiss", this, r -> {
            store.dismiss(r.required("bannerId"));
            return ok(obj("dismissed", r.param("bannerId")));
        });
        s.route("GET", "/shopmob/switchscreen/{name}", this, r -> ok(switchScreen(r.var("name"))));

        s.route("GET", "/shopmob/catalog/detail", this, this::productDetail);
        s.route("POST", "/shopmob/catalog/recentlyviewed", this, this::recentlyViewed);

        s.route("GET", "/shopmob/cart", this, r -> ok(cartDto()));
        s.route("GET", "/shopmob/cart/info", this, r -> ok(cartInfo()));
        s.route("POST", "/shopmob/cart", this, r -> {
            store.setQuantity(r.required("sku"), r.intParam("q", 1));
            return ok(cartDto());
        });
        s.route("POST", "/shopmob/cart/add", this, r -> {
            if (r.param("c") != null && !r.param("c").isBlank()) {
                store.openCampaign(r.param("c"), false);
            }
            store.add(r.required("sku"), r.intParam("q", 1));
            return ok(cartInfo());
        });
        s.route("POST", "/shopmob/cart/remove", this, r -> {
            store.remove(r.required("sku"));
            return ok(cartDto());
        });
        s.route("POST", "/shopmob/cart/setvoucher", this, r -> {
            store.setVoucher(r.required("couponcode"));
            return ok(cartDto());
        });
        s.route("GET", "/shopmob/cart/removevoucher", this, r -> {
            store.removeVoucher();
            return ok(cartDto());
        });
        s.route("POST", "/shopmob/cart/clear", this, r -> {
            store.clearCart();
            return ok(cartInfo());
        });
        s.route("POST", "/shopmob/cart/renew", this, r -> {
            store.renewCart();
            return ok(cartInfo());
        });
        s.route("GET", "/shopmob/cart/checkout", this, r -> {
            if (store.cart().items.isEmpty()) {
                throw new Refusal(400, "CART_EMPTY", "The cart is empty");
            }
            return ok(arr(store.url("checkout/")));
        });
    }

    // ---- envelopes ----------------------------------------------------------------------------

    private static JsonObject envelope(boolean success, JsonArray errors, Object metadata) {
        return obj("success", success, "errors", errors, "internal_errors", arr(),
                "serverTime", Store.TIME.format(LocalDateTime.now()), "showTimeMachine", false, "metadata", metadata);
    }

    static Reply ok(Object metadata) {
        return Reply.ok(envelope(true, arr(), metadata));
    }

    /** Business errors travel in the envelope with HTTP 200 (the app reads their errorCode); bad signatures get 403. */
    @Override
    public Reply error(Req r, Refusal f) {
        if (r.path.startsWith("/authapi")) {
            int code = f.code.matches("\\d+") ? Integer.parseInt(f.code) : f.status;
            return Reply.json(f.status == 403 ? 403 : 200, authResponse(r, "error", f.getMessage(), Map.of(), obj("code", code, "message", f.getMessage())));
        }
        return Reply.json(f.status == 403 ? 403 : 200, envelope(false, arr(obj("errorCode", f.code, "localizedErrorMessage", f.getMessage())), null));
    }

    private static JsonObject authResponse(Req r, String status, String message, Map<String, String> data, JsonObject error) {
        Map<String, String> params = new LinkedHashMap<>();
        r.formPairs.stream().filter(p -> !p[0].contains("password")).forEach(p -> params.put(p[0], p[1]));
        return obj("status", status, "message", message, "request_params", params, "response_data", data, "error", error);
    }

    private static Reply auth(Req r, Map<String, String> data) {
        return Reply.ok(authResponse(r, "success", null, data, null));
    }

    private Reply loggedIn(Req r, User u) {
        return auth(r, Map.of("loginHash", store.loginHash(u), "user_id", u.id, "redirect_url", store.url("customer/account/")));
    }

    private Reply logout(Req r) {
        store.logout();
        return ok(obj("isLoggedIn", false));
    }

    // ---- configuration and user ---------------------------------------------------------------

    private JsonObject configuration() {
        JsonObject features = obj("showCustomerCareNumber", true, "showAdditionalRegistrationStepItaly", store.country.showAdditionalRegistrationStepItaly(),
                "showAdditionalRegistrationStepItalyFacebook", false, "helpCenter", store.country.helpCenter(), "showInspirationGallery", false,
                "referral", true, "valuePropositions", true, "cdpPagination", true, "apiCachingEnabled", false,
                "upcomingNotification", true, "enableLoginByMagicLink", true, "pdpTestScenario", null, "gdprPopupEnabled", true,
                "enableGiftVouchersMenu", false, "giftVouchersMenuUrl", null, "enableIdsNavigationItem", false,
                "idsNavigationLinkUrl", "", "enableTouchZonesAccessingLiveShoppingDirectlyAndroid", false,
                "clubWebBaseUrl", store.base, "shopWebBaseUrl", store.base, "shopApiBaseUrl", store.url("now-api/"),
                "isMergedCart", false, "isOmnibusClubEnabled", true, "isOmnibusShopEnabled", true, "cdpPageSize", 4,
                "isDragonflyEnabled", false);
        List<JsonObject> tabs = new ArrayList<>();
        // No account tab: the app appends its own to the served tabs (ClubConfigurationRepository).
        String[][] tabTypes = {{"currentCampaigns", "Campaigns"}, {"welmeLin", "Coming soon"}, {"recentlyViewedProducts", "Recently viewed"},
                {"cart", "Cart"}};
        for (String[] t : tabTypes) {
            tabs.add(obj("type", t[0], "name", t[1], "trackingIdentifier", t[0], "image", null, "links", arr()));
        }
        return obj("features", features, "tabs", tabs);
    }

    private JsonObject userConfig() {
        User u = store.current();
        return obj("hasNotifications", u != null && !u.confirmed,
                "referral", obj("image", store.media("referral"), "notificationsLink", store.url("customer/notifications/"), "channels", obj()));
    }

    private JsonObject userDto(User u) {
        boolean in = u != null;
        return obj("userToken", in ? BackendServer.sha1("token" + u.id) : null, "firstName", in ? u.firstName : null,
                "lastName", in ? u.lastName : null, "gender", in ? u.gender : null, "customerId", in ? u.id : "",
                "loginHash", null, "email", in ? u.email : null, "isLogin", in, "isLoggedIn", in, "partialLogin", false,
                "redirectUrl", null, "blockAppOverlay", !in ? null : !u.confirmed ? "doi" : u.discovery ? "discovery_mandatory" : null);
    }

    // ---- campaigns ----------------------------------------------------------------------------

    private JsonArray campaigns(List<Campaign> list) {
        return arr(list.stream().map(this::campaignDto).toList());
    }

    private JsonObject newAndCurrent() {
        List<Campaign> current = store.campaigns.stream().filter(store::isCurrent)
                .sorted((a, b) -> store.end(a).compareTo(store.end(b))).toList();
        LocalDate today = LocalDate.now();
        List<JsonObject> components = new ArrayList<>();
        JsonObject bar = store.headerBar();
        if (bar != null) {
            JsonObject content = bar.deepCopy();
            content.addProperty("id_campaign", "");
            content.add("items", arr());
            components.add(obj("type", "header_bar_banner", "content", content));
        }
        current.forEach(c -> components.add(obj("type", "campaign", "content", obj("id_campaign", c.id(), "items", arr()))));
        components.add(obj("type", "upcoming_campaign_slider", "content", obj("id_campaign", "", "items", arr(), "title", "Coming soon",
                "upcoming_campaigns", campaigns(store.campaigns.stream().filter(store::isUpcoming).toList()))));
        return obj("current", campaigns(current), "themeday", null, "banner", null,
                "campaigns_summary", obj(
                        "ending_soon", current.stream().filter(c -> store.end(c).toLocalDate().isBefore(today.plusDays(3))).count(),
                        "ending_today", current.stream().filter(c -> store.end(c).toLocalDate().equals(today)).count(),
                        "starting_today", current.stream().filter(c -> store.start(c).toLocalDate().equals(today)).count()),
                "controlled_banners", null, "contentful_banners", obj("headerbar", bar), "components", components);
    }

    private JsonObject campaignDto(Campaign c) {
        LocalDateTime start = store.start(c);
        LocalDateTime end = store.end(c);
        long days = Duration.between(LocalDateTime.now(), end).toDays();
        List<JsonObject> previews = store.products(c.products()).stream().limit(3).map(p -> obj(
                "image", store.productImage(p, 1), "priceFormatted", store.money(p.price()),
                "originalPriceFormatted", p.originalPrice() == null ? null : store.money(p.originalPrice()),
                "hasStandardPriceType", p.originalPrice() == null, "formattedLastCheapestPrice", null)).toList();
        String banner = store.media("campaigns/" + c.slug());
        return obj("id_campaign", c.id(), "identifier", c.slug(), "name", c.name(), "subline", c.subline(),
                "description", c.description(), "url_key", c.slug(),
                "start_time", Store.TIME.format(start), "start_time_formatted", Store.DAY.format(start),
                "end_time", Store.TIME.format(end), "end_time_formatted", "until " + Store.DAY.format(end),
                "remaining_days_formatted", store.isUpcoming(c) ? "starts " + Store.DAY.format(start) : days + " days left",
                "promotion_line", c.promotionLine(), "banner_url", banner, "preview_products", previews,
                "images", obj("banner", Json.image(banner, 1080, 540), "editorial_banner", Json.image(banner + "?editorial", 1080, 1080),
                        "navigation", Json.image(banner + "?navigation", 540, 540)),
                "themeday", null, "sharing_options", null, "contentful_banners", null, "message_line_object", null,
                "vimeo_video", null, "rich_content", null, "liveShoppingWebviewUrl", c.liveShow() == null ? null : store.url("liveshopping/" + c.slug() + "/"),
                "liveShoppingIsLive", c.liveShow() != null && store.isCurrent(c),
                "notifyMe", false, "endDateToday", end.toLocalDate().equals(LocalDate.now()) ? 1 : 0, "showCurrentCampaignsSlider", true);
    }

    /** One page of a running campaign's products as grid items, sorted, with the next page's URL. */
    private Reply detailPage(Req r) {
        Campaign c = store.openCampaign(r.required("campaignSlug"), false);
        int columns = Math.max(1, r.intParam("gridColumns", 2));
        List<Product> all = store.sort(store.products(c.products()), r.param("sort"));
        int limit = r.intParam("limit", Math.max(1, all.size()));
        int page = r.intParam("page", 0);
        if (limit < 1 || page < 0) {
            throw new Refusal(400, "INVALID_PARAMETER", "limit and page must be positive");
        }
        List<JsonObject> grid = new ArrayList<>();
        // A campaign's video is a content cell as wide as the grid, in the row above its products; its editorial text
        // is one more such row, below the video.
        int videoRows = c.video() == null ? 0 : 1;
        int editorialRows = c.editorial() == null ? 0 : 1;
        if (videoRows > 0 && page == 0) {
            grid.add(videoCell(c, columns));
        }
        if (editorialRows > 0 && page == 0) {
            grid.add(editorialCell(c, columns, videoRows));
        }
        List<Product> shown = Store.page(all, page, limit);
        for (int i = 0; i < shown.size(); i++) {
            int index = page * limit + i;
            grid.add(obj("contentIndexRow", videoRows + editorialRows + index / columns, "contentIndexColumn", index % columns, "contentWidth", 1,
                    "contentHeight", 1, "contentType", "product", "content", productDto(shown.get(i), c)));
        }
        String next = (page + 1) * limit < all.size()
                ? store.url("shopmob/campaign/CampaignDetailPage/?campaignSlug=" + c.slug() + "&gridColumns=" + columns
                + "&limit=" + limit + "&page=" + (page + 1))
                : null;
        // The campaign's page on the site, for the share sheet (the "unknown" channel is the default text).
        JsonObject share = obj("link", store.siteUrl(c.slug() + "/"), "subject", c.name(), "body", null);
        return ok(obj("products", grid, "themeday", null, "contentful_banners", obj("headerbar", store.headerBar()),
                "sharing_options", obj("channels", obj("unknown", share)), "next", next));
    }

    /** A campaign's video as the grid's Vimeo content cell (ContentInfusionDto): its HLS file and cover picture on this host. */
    private JsonObject videoCell(Campaign c, int columns) {
        JsonObject v = c.video();
        int width = v.get("width").getAsInt();
        int height = v.get("height").getAsInt();
        String stream = store.url("media/videos/" + c.slug() + "/index.m3u8");
        String cover = store.media("videos/" + c.slug());
        JsonObject vimeo = obj("duration", v.get("duration").getAsInt(),
                "files", arr(obj("quality", "hls", "type", "application/x-mpegURL", "width", width, "height", height,
                        "link", stream, "link_secure", stream)),
                "pictures", obj("base_link", cover, "sizes", arr(obj("link", cover, "link_with_play_button", cover + "?play",
                        "width", width, "height", height))));
        return obj("contentIndexRow", 0, "contentIndexColumn", 0, "contentWidth", columns, "contentHeight", 1,
                "contentType", "ci_vimeo_video", "content", obj("headline", obj("text", Json.str(v, "headline")),
                        "testimonial", false, "isImageCircular", false, "video", obj("is_square", width == height), "vimeo_video", vimeo));
    }

    /** A campaign's editorial text as the grid's content cell (ContentInfusionDto): its headline and body, without a link. */
    private JsonObject editorialCell(Campaign c, int columns, int row) {
        JsonObject e = c.editorial();
        return obj("contentIndexRow", row, "contentIndexColumn", 0, "contentWidth", columns, "contentHeight", 1,
                "contentType", "ci_editorial_text", "content", obj("headline", obj("text", Json.str(e, "headline")),
                        "body", obj("text", Json.str(e, "body")), "testimonial", false, "isImageCircular", false));
    }

    /** The promotion of a campaign in the keys the app's entities read. */
    private static JsonObject promotion(JsonObject p) {
        JsonArray images = p.getAsJsonArray("images");
        return obj("proposal-text", Json.str(p, "header"), "participate-text", obj("Message", Json.str(p, "description"),
                "imageDescription1", images.get(0), "imageDescription2", images.get(1), "imageDescription3", images.get(2)));
    }

    private JsonObject switchScreen(String name) {
        boolean shop = name.equals("callaria");
        if (!shop && !name.endsWith("collection")) {
            throw new Refusal(404, "NOT_FOUND", "No switch screen " + name);
        }
        return obj("title", shop ? "Discover the shop" : "Our own collection",
                "image", Json.image(store.media("switch/" + name), 1080, 720),
                "tooltip", shop ? "Everything for your home, every day" : "Designed by us",
                "bullet_points", shop ? arr("Over " + store.products.size() + " products", "Free delivery from " + store.money(store.country.freeShippingFrom()))
                        : arr("Made to last", "Fair prices"),
                "cta", obj("label", shop ? "Go to the shop" : "See the collection",
                        "links", arr(Json.link("shop", shop ? store.base : store.url("page/collection/")))));
    }

    // ---- catalog ------------------------------------------------------------------------------

    private Reply productDetail(Req r) {
        String sku = r.param("sku");
        Product p = sku != null ? store.product(sku) : store.productByUrlKey(r.required("urlPath"));
        String slug = r.param("campaignSlug");
        Campaign c = slug == null || slug.isBlank() ? store.campaignOf(p) : store.campaign(slug);
        JsonObject dto = productDto(p, c);
        if (p.sizes().size() > 1) {
            // The page shows one size, the one asked for or else the first, at the top: the app finds the shown size
            // among the variants by the product's own SKU (ProductReducer, Product.isVariantSoldOut).
            Size shown = p.sizes().stream().filter(s -> s.sku().equalsIgnoreCase(sku)).findFirst().orElse(p.sizes().get(0));
            prices(p, shown).entrySet().forEach(e -> dto.add(e.getKey(), e.getValue()));
            dto.addProperty("productSize", shown.size());
            dto.addProperty("variantSoldOut", store.available(shown) == 0 ? 1 : 0);
        }
        return ok(dto);
    }

    private JsonObject productDto(Product p, Campaign c) {
        int available = store.available(p);
        List<JsonObject> images = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            images.add(obj("imageNumber", n, "main", n == 1 ? 1 : 0, "url", store.productImage(p, n), "zoom_url", store.productImage(p, n) + "?zoom"));
        }
        List<JsonObject> variants = p.sizes().size() < 2 ? List.of() : p.sizes().stream().map(s -> {
            JsonObject v = prices(p, s);
            v.addProperty("name", p.name());
            v.addProperty("productSize", s.size());
            // A size is a whole product to the app (the page shows the chosen size's), with the product's images
            // and delivery info.
            v.add("images", Json.el(images));
            v.addProperty("deliveryPeriod", DELIVERY_PERIOD);
            return v;
        }).toList();
        JsonObject dto = prices(p, p.sizes().get(0));
        dto.addProperty("sku", p.sku());
        dto.addProperty("quantity", available);
        dto.addProperty("availableStock", available);
        dto.addProperty("soldOut", available == 0 ? 1 : 0);
        dto.addProperty("displayAsOutOfStock", available == 0 ? 1 : 0);
        Map<String, Object> more = new LinkedHashMap<>();
        more.put("campaignSlug", c == null ? null : c.slug());
        more.put("name", p.name());
        more.put("imageHighRes", store.productImage(p, 1));
        more.put("brandNameForThemeCampaigns", store.brand(p.brand()).name());
        more.put("variants", variants);
        more.put("variantSoldOut", available == 0 ? 1 : 0);
        more.put("variantReserved", 0);
        more.put("color", p.color());
        more.put("mainMaterial", p.material());
        more.put("description", p.description());
        more.put("descriptionLabel", "Description");
        more.put("images", images);
        more.put("deliveryPeriod", DELIVERY_PERIOD);
        more.put("shipping_rule_description", "Free delivery from " + store.money(store.country.freeShippingFrom()));
        more.put("productSize", p.sizes().get(0).size());
        more.put("skuSupplierConfig", p.sku());
        more.put("campaigns", c == null ? List.of() : List.of(Map.of("campaignSlug", c.slug())));
        more.put("value_propositions", List.of());
        more.forEach((k, v) -> dto.add(k, Json.el(v)));
        return dto;
    }

    /** Price, stock and SKU fields of one size, shared by products and their variants. */
    private JsonObject prices(Product p, Size s) {
        Double original = p.originalOf(s);
        int available = store.available(s);
        return obj("sku", s.sku(), "simple_sku", s.sku(), "prices_display_type", original == null ? "standard" : "our_price",
                "price", p.priceOf(s), "price_formatted", store.money(p.priceOf(s)),
                "originalPrice", original, "originalPrice_formatted", original == null ? null : store.money(original),
                "quantity", available, "reservedQuantity", store.reserved(s), "availableStock", available,
                "soldOut", available == 0 ? 1 : 0, "reserved", 0);
    }

    private Reply recentlyViewed(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.bodyObject().getAsJsonArray("products")) {
            String sku = Json.str(e.getAsJsonObject(), "productSKU");
            Product p;
            try {
                p = store.product(sku);
            } catch (Refusal unknown) {
                continue;
            }
            Campaign c = store.campaigns.stream().filter(x -> x.slug().equals(Json.str(e.getAsJsonObject(), "campaignSlug")))
                    .findFirst().orElse(store.campaignOf(p));
            if (c == null) {
                continue;
            }
            JsonObject dto = prices(p, p.sizes().get(0));
            dto.addProperty("sku", p.sku());
            dto.addProperty("name", p.name());
            dto.addProperty("brandNameForThemeCampaigns", store.brand(p.brand()).name());
            dto.addProperty("xcartSku", p.sizes().get(0).sku());
            dto.addProperty("hasVariants", p.sizes().size() > 1);
            dto.addProperty("stockStatus", stockStatus(store.available(p)));
            dto.addProperty("image", store.productImage(p, 1));
            dto.addProperty("campaign_slug", c.slug());
            dto.addProperty("end_time_formatted", "until " + Store.DAY.format(store.end(c)));
            dto.add("twoMHObject", arr());
            dto.add("variants", arr(p.sizes().stream().map(s -> {
                JsonObject v = prices(p, s);
                v.addProperty("name", s.size());
                v.addProperty("stockStatus", stockStatus(store.available(s)));
                return v;
            }).toList()));
            out.add(dto);
        }
        return ok(obj("products", out));
    }

    private static String stockStatus(int available) {
        return available > 0 ? "available" : "soldout";
    }

    // ---- cart ---------------------------------------------------------------------------------

    private JsonObject cartDto() {
        Cart c = store.cart();
        Totals t = store.totals(c);
        List<JsonObject> items = cartItems(c.items, false);
        List<JsonObject> coupons = c.voucher == null ? List.of() : List.of(obj("code", c.voucher,
                "discount_amount_formatted", store.money(t.discount()), "frontend_description_short", store.voucher(c.voucher).description()));
        double free = store.country.freeShippingFrom();
        return obj("timer", Store.CART_MINUTES * 60, "timer_seconds_left", store.secondsLeft(c),
                "grand_total_formatted", store.money(t.total()), "cartRuleTotalDiscount", t.discount(),
                "cartRuleTotalDiscount_formatted", store.money(t.discount()), "coupon", c.voucher, "customerCoupons", coupons,
                "couponMoneyValue_formatted", c.voucher == null ? null : store.money(t.discount()),
                "shipping_note_order_amount", Store.round(Math.max(0, free - t.subtotal())),
                "shipping_rule_description", "Free delivery from " + store.money(free),
                "total_shipping_cost", String.valueOf(t.shipping()), "total_shipping_cost_formatted", store.money(t.shipping()),
                "total_items", t.count(), "cart_total_savings_formatted", store.money(t.savings()), "cart_total", t.total(),
                "items", items, "removed_items", arr(), "history_items", cartItems(c.released, true), "can_restore_cart", !c.released.isEmpty(),
                "was_restored", false, "installments", null, "cart_vat_savings_message", null);
    }

    /** The rows of a cart: its reserved pieces, or (history) those of a reservation that ran out. */
    private List<JsonObject> cartItems(Map<String, Integer> pieces, boolean history) {
        List<JsonObject> items = new ArrayList<>();
        pieces.forEach((sku, q) -> {
            Product p = store.product(sku);
            Size s = store.size(sku);
            Campaign camp = store.campaignOf(p);
            items.add(obj("sku", sku, "configSku", p.sku(), "name", p.name(), "brand_name", store.brand(p.brand()).name(),
                    "quantity", q, "price", store.money(p.priceOf(s)), "total_amount_formatted", store.money(p.priceOf(s) * q),
                    "image", store.productImage(p, 1), "campaign", camp == null ? null : camp.name(),
                    "campaign_slug", camp == null ? null : camp.slug(), "shipment_cost", "0", "shipment_cost_formatted", store.money(0),
                    "delivery_period", DELIVERY_PERIOD, "max_stock", history ? store.available(s) : store.available(s) + q,
                    "reservedQuantity", history ? 0 : q, "old_quantity", q, "partly_added", false, "out_of_stock", false,
                    "history_item", history, "show_gift_icon", false, "multiple_delivery_periods", arr()));
        });
        return items;
    }

    private JsonObject cartInfo() {
        Cart c = store.cart();
        Totals t = store.totals(c);
        Long expires = c.expiresAt == null || c.items.isEmpty() ? null : c.expiresAt.atZone(ZoneId.systemDefault()).toEpochSecond();
        return obj("total_items", t.count(), "timer", Store.CART_MINUTES * 60, "timer_seconds_left", store.secondsLeft(c),
                "expire_timestamp", expires, "cart_total", t.total(), "grand_total_formatted", store.money(t.total()),
                "can_restore_cart", !c.released.isEmpty());
    }
}
