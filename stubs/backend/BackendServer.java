/*
 * Backend stand-in: a stand-in for the shop's servers, which can't be had here.
 * One HTTPS server on 127.0.0.1 (the app reaches its hosts over https; data/localhost.p12 is its
 * self-signed key for 127.0.0.1, which the test JVM trusts) that answers what the app's own Retrofit interfaces call (Club,
 * Shop and Dragonfly APIs, in files of their own), computing each answer from the request and the
 * in-memory state that Store seeds from the data files.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** The secrets the app's own interceptors sign with (ParamsInterceptor, RequestVerificationInterceptor). */
    static final String API_SECRET = "YOUR_API_SECRET";
    static final String LEGACY_API_TOKEN = "YOUR_API_TOKEN";
    static final String REQUEST_HASH_KEY = "YOUR_REQUEST_HASH_KEY";

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private BackendServer(HttpServer http, Path data, String shop) throws IOException {
        this.http = http;
        this.store = new Store(data, baseUrl(), shop);
        new Club(this, store);
        new Shop(this, store);
        new Dragonfly(this, store);
        Api web = (r, f) -> Reply.html(f.status, "<h1>" + f.getMessage() + "</h1>");
        route("GET", "/checkout", web, r -> webPage("Checkout", store.cartSummary()));
        route("GET", "/cart", web, r -> webPage("Cart", store.cartSummary() + "<p><a href=\"/checkout/\">Checkout</a></p>"));
        route("GET", "/customer/invitation/create", web, r -> webPage("Invite friends", store.referral()));
        route("GET", "/customer/{page}", web, r -> webPage("Account: " + r.var("page"), store.accountSummary()));
        route("GET", "/page/{page}", web, r -> webPage(r.var("page"), ""));
        route("GET", "/i/{page}", web, r -> webPage(r.var("page"), ""));
        route("GET", "/liveshopping/{slug}", web, r -> webPage("Live: " + store.campaign(r.var("slug")).name(), store.liveShow(r.var("slug"))));
        route("GET", "/privacy-policy", web, r -> webPage("Privacy policy", ""));
        route("GET", "/", web, r -> webPage("Home", ""));
        // A newsletter link (the newsletter host can't be resolved to this one here, so its links come under the path
        // /n.homestore/, which the app's newsletter check also counts): its tracker's redirect to the mailing's target on
        // the host the link was asked on, in the link's language, with the mailing as tracking code.
        route("GET", "/n.homestore/{lang}/{mailing}", web, r -> Reply.redirect("https://" + r.header("Host") + "/" + r.var("lang") + "/"
                + Json.str(store.newsletter(r.var("mailing")), "target") + "?tc=" + encode(r.var("mailing"))));
        http.createContext("/", this::dispatch);
    }

    /** Starts the stand-in on a free port of 127.0.0.1 with the data folder from -Dbackend.data. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    /** The stand-in as the host of one shop of countries.json ("it": the Italian shop). */
    public static BackendServer start(int port, String shop) throws IOException {
        Path data = Path.of(System.getProperty("backend.data", "stubs/backend/data"));
        HttpsServer http = bind(port);
        http.setHttpsConfigurator(new HttpsConfigurator(tls(data.resolve("localhost.p12"))));
        BackendServer server = new BackendServer(http, data, shop);
        http.start();
        return server;
    }

    /** A fixed port may be held for a while by another test run on this machine: wait for it, up to two minutes. */
    private static HttpsServer bind(int port) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException e) {
                if (port == 0 || attempt == 120) throw e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    private static SSLContext tls(Path keyStore) throws IOException {
        char[] password = "changeit".toCharArray();
        try (InputStream in = Files.newInputStream(keyStore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** "127.0.0.1:PORT", what the app's host setting takes. */
    public String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** "https://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "https://" + host() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    // ---- routing ----------------------------------------------------------------------------

    /** Formats a refusal in the error shape of one API. */
    interface Api {
        Reply error(Req request, Refusal refusal);
    }

    interface Handler {
        Reply handle(Req request);
    }

    private record Route(String methods, Pattern pattern, List<String> vars, Api api, Handler handler) {
    }

    /** Registers a handler; methods may list several ("GET,POST"), "{name}" matches one path segment. */
    void route(String methods, String path, Api api, Handler handler) {
        List<String> vars = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            vars.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(methods, Pattern.compile(regex.toString()), vars, api, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            reply = Reply.json(404, Json.obj("success", false, "errors", Json.arr("No such endpoint: " + req.path)));
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(req.path);
                if (!m.matches() || !List.of(route.methods.split(",")).contains(req.method)) {
                    continue;
                }
                for (int i = 0; i < route.vars.size(); i++) {
                    req.vars.put(route.vars.get(i), decode(m.group(i + 1)));
                }
                try {
                    checkSignature(req);
                    reply = route.handler.handle(req);
                } catch (Refusal f) {
                    reply = route.api.error(req, f);
                }
                break;
            }
        } catch (RuntimeException e) {
            reply = Reply.json(500, Json.obj("success", false, "errors", Json.arr(String.valueOf(e))));
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        if (reply.body != null) {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        if (reply.location != null) {
            ex.getResponseHeaders().set("Location", reply.location);
        }
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Checks what the app's interceptors make checkable: apiSecurityToken = sha1(apiTimestamp +
     * secret), and on AuthApi calls request_hash = HmacMD5 over the query values before it plus the
     * form values. Unsigned requests pass; wrongly signed ones are refused.
     */
    private static void checkSignature(Req r) {
        String ts = r.query("apiTimestamp");
        String token = r.query("apiSecurityToken");
        if (ts != null && token != null && !token.equals(sha1(ts + API_SECRET)) && !token.equals(sha1(ts + LEGACY_API_TOKEN))) {
            throw new Refusal(403, "INVALID_API_SECURITY_TOKEN", "The request signature does not match");
        }
        String hash = r.query("request_hash");
        if (hash != null && r.header("Verification") == null) {
            StringBuilder values = new StringBuilder();
            for (String[] pair : r.queryPairs) {
                if (pair[0].equals("request_hash")) {
                    break;
                }
                values.append(pair[1]);
            }
            r.formPairs.forEach(pair -> values.append(pair[1]));
            if (!hash.equals(hmacMd5(values.toString(), REQUEST_HASH_KEY))) {
                throw new Refusal(403, "INVALID_REQUEST_HASH", "The request hash does not match");
            }
        }
    }

    static String sha1(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hmacMd5(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** A string as a JavaScript string literal, inside a single-quoted HTML attribute. */
    static String quoteJs(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "&#39;") + "\"";
    }

    /** The web pages whose URLs the APIs hand out (checkout, cart, account pages). */
    private static Reply webPage(String title, String body) {
        return Reply.html(200, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    // ---- request and reply ------------------------------------------------------------------

    /** One request: path (without a trailing slash or the "/now-api" prefix), query, form and JSON body. */
    static final class Req {
        final String method;
        final String path;
        final List<String[]> queryPairs;
        final List<String[]> formPairs;
        final JsonElement body;
        final Map<String, String> vars = new HashMap<>();
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            p = p.startsWith("/now-api/") ? p.substring("/now-api".length()) : p;
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            queryPairs = pairs(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            boolean isJson = type.contains("json") || text.startsWith("{") || text.startsWith("[");
            formPairs = isJson ? List.of() : pairs(text);
            body = isJson && !text.isBlank() ? JsonParser.parseString(text) : null;
        }

        static List<String[]> pairs(String raw) {
            List<String[]> out = new ArrayList<>();
            if (raw == null || raw.isEmpty()) {
                return out;
            }
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                String k = eq < 0 ? part : part.substring(0, eq);
                String v = eq < 0 ? "" : part.substring(eq + 1);
                out.add(new String[]{decode(k), decode(v)});
            }
            return out;
        }

        String query(String name) {
            return first(queryPairs, name);
        }

        /** A parameter from the query, the form or the JSON body object, in that order. */
        String param(String name) {
            String v = first(queryPairs, name);
            if (v == null) {
                v = first(formPairs, name);
            }
            if (v == null && body != null && body.isJsonObject()) {
                v = Json.str(body.getAsJsonObject(), name);
            }
            return v;
        }

        int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.isBlank() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Refusal(400, "INVALID_PARAMETER", name + " must be a number");
            }
        }

        /** A parameter that must be there. */
        String required(String name) {
            String v = param(name);
            if (v == null || v.isBlank()) {
                throw new Refusal(400, "MISSING_PARAMETER", "Missing parameter " + name);
            }
            return v;
        }

        JsonObject bodyObject() {
            if (body == null || !body.isJsonObject()) {
                throw new Refusal(400, "INVALID_BODY", "A JSON object body is needed");
            }
            return body.getAsJsonObject();
        }

        String var(String name) {
            return vars.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** This request's URL on the given base with one query parameter set, as the next-page links need it. */
        String urlWith(String base, String name, String value) {
            StringBuilder url = new StringBuilder(base).append(path.substring(1)).append('?');
            queryPairs.stream().filter(p -> !p[0].equals(name)).forEach(p -> url.append(encode(p[0])).append('=').append(encode(p[1])).append('&'));
            return url.append(encode(name)).append('=').append(encode(value)).toString();
        }

        /** All parameters of the query and form, as the listing filters read them. */
        Map<String, String> allParams() {
            Map<String, String> all = new HashMap<>();
            queryPairs.forEach(p -> all.putIfAbsent(p[0], p[1]));
            formPairs.forEach(p -> all.putIfAbsent(p[0], p[1]));
            return all;
        }

        private static String first(List<String[]> pairs, String name) {
            for (String[] p : pairs) {
                if (p[0].equals(name)) {
                    return p[1];
                }
            }
            return null;
        }
    }

    record Reply(int status, String contentType, String body, String location) {
        Reply(int status, String contentType, String body) {
            this(status, contentType, body, null);
        }

        static Reply redirect(String location) {
            return new Reply(302, null, null, location);
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", Json.GSON.toJson(body));
        }

        static Reply ok(JsonElement body) {
            return json(200, body);
        }

        static Reply html(int status, String body) {
            return new Reply(status, "text/html; charset=utf-8", body);
        }

        static Reply empty(int status) {
            return new Reply(status, null, null);
        }
    }

    /** A rule of the shop refuses the request; each API turns it into its own error shape. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
