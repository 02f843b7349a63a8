package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The stand-in's own rules that the app's jobs rest on: cart arithmetic and stock, vouchers, login, search. */
public class BackendServerTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonElement call(String method, String path, String contentType, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        if (body == null) {
            request.method(method, HttpRequest.BodyPublishers.noBody());
        } else {
            request.header("Content-Type", contentType).method(method, HttpRequest.BodyPublishers.ofString(body));
        }
        String text = client.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    private JsonObject form(String path, String body) throws Exception {
        return call("POST", path, "application/x-www-form-urlencoded", body).getAsJsonObject();
    }

    private JsonObject get(String path) throws Exception {
        return call("GET", path, null, null).getAsJsonObject();
    }

    private static List<String> titles(JsonElement plp) {
        List<String> titles = new ArrayList<>();
        plp.getAsJsonObject().getAsJsonArray("components").forEach(c -> {
            if (c.getAsJsonObject().get("type").getAsString().equals("product_cell")) {
                titles.add(c.getAsJsonObject().get("title").getAsString());
            }
        });
        return titles;
    }

    @Test
    public void addingToTheCartCountsTotalsAndRespectsStock() throws Exception {
        JsonObject info = form("shopmob/cart/add", "p=NH-1001&q=2&sku=NH-1001-2&c=c-living-week&deliveryPromiseRaw=x").getAsJsonObject("metadata");
        assertEquals(2, info.get("total_items").getAsInt());
        assertEquals(1798.0, info.get("cart_total").getAsDouble(), 0.001);

        JsonObject refused = form("shopmob/cart/add", "p=NH-1001&q=2&sku=NH-1001-2&c=c-living-week&deliveryPromiseRaw=x");
        assertFalse(refused.get("success").getAsBoolean());
        assertEquals("CART_ERR_ADD_TO_CART", refused.getAsJsonArray("errors").get(0).getAsJsonObject().get("errorCode").getAsString());
        assertEquals(2, get("shopmob/cart/info/").getAsJsonObject("metadata").get("total_items").getAsInt());

        form("shopmob/cart/", "q=0&sku=NH-1001-2");
        JsonObject cart = form("shopmob/cart/", "q=1&sku=LH-3004-45").getAsJsonObject("metadata");
        assertEquals(1, cart.get("total_items").getAsInt());
        assertEquals("4.95", cart.get("total_shipping_cost").getAsString());
        assertEquals(28.95, cart.get("cart_total").getAsDouble(), 0.001);

        JsonObject soldOut = call("POST", "api/apps/v1/cart", "application/json", "[{\"variantId\":\"LH-3005-50\",\"quantity\":1}]").getAsJsonObject();
        assertTrue(soldOut.getAsJsonArray("errors").get(0).getAsString().contains("sold out"));
        assertEquals(1, get("api/apps/v1/cart/count").get("count").getAsInt());
    }

    @Test
    public void removingTheVoucherRemovesItsDiscount() throws Exception {
        form("shopmob/cart/", "q=1&sku=AB-2003-1");
        JsonObject withVoucher = form("shopmob/cart/setvoucher/", "couponcode=WELCOME10").getAsJsonObject("metadata");
        assertEquals("WELCOME10", withVoucher.get("coupon").getAsString());
        assertEquals(14.9, withVoucher.get("cartRuleTotalDiscount").getAsDouble(), 0.001);
        assertEquals(134.1, withVoucher.get("cart_total").getAsDouble(), 0.001);

        JsonObject without = get("shopmob/cart/removevoucher/").getAsJsonObject("metadata");
        assertTrue(without.get("coupon").isJsonNull());
        assertEquals(0, without.getAsJsonArray("customerCoupons").size());
        assertEquals(149.0, without.get("cart_total").getAsDouble(), 0.001);
    }

    @Test
    public void loginRefusesAWrongPassword() throws Exception {
        JsonObject refused = form("authapi/login/", "email=anna.berg@example.com&password=wrong");
        assertEquals("error", refused.get("status").getAsString());
        assertEquals(10, refused.getAsJsonObject("error").get("code").getAsInt());
        assertFalse(form("shopmob/account/me/", "").getAsJsonObject("metadata").get("isLoggedIn").getAsBoolean());
        JsonObject shop = call("POST", "user/login", "application/json", "{\"username\":\"anna.berg@example.com\",\"password\":\"wrong\"}")
                .getAsJsonObject().getAsJsonObject("data");
        assertFalse(shop.get("isLoggedIn").getAsBoolean());
        assertNull(shop.get("loginHash"));

        JsonObject accepted = form("authapi/login/", "email=anna.berg@example.com&password=Sofa2024!");
        assertEquals("success", accepted.get("status").getAsString());
        assertEquals("100001", accepted.getAsJsonObject("response_data").get("user_id").getAsString());
        assertEquals("anna.berg@example.com", form("shopmob/account/me/", "").getAsJsonObject("metadata").get("email").getAsString());
    }

    @Test
    public void searchAndFiltersNarrowTheProducts() throws Exception {
        assertEquals(List.of("Armchair Tove", "Cushion Fria"), titles(get("api/apps/v1/products/search?query=velvet")));
        JsonObject shop = get("products?q=lamp").getAsJsonObject("data");
        assertEquals(4, shop.get("totalCount").getAsInt());
        shop.getAsJsonArray("products").forEach(p ->
                assertTrue(p.getAsJsonObject().getAsJsonObject("meta").get("name").getAsString().toLowerCase().contains("lamp")));
        assertEquals(List.of("Sofa Alba", "Armchair Tove"), titles(get("api/apps/v1/products/listing/living/color=green,grey")));
    }
}
