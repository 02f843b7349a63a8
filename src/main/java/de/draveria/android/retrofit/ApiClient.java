/*
 * Builds the app's HTTP stack: two OkHttp clients, a Retrofit instance on each, and one shared
 * Gson that maps Content JSON to a concrete subclass. The main client backs WWRETROFIT. It carries
 * the request-rewriting and auth interceptors, a cookie jar, timeouts and, optionally, a disk
 * cache. The second client has only timeouts and backs YAHOORETROFIT for the currency endpoint.
 * One constructor takes the base URL, interceptors and cookie jar from the caller; the other
 * derives all of them from the Context.
 */
package de.draveria.android.retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import de.draveria.android.HostResolver;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.Product;
import de.draveria.android.data.entities.User;
import de.draveria.android.domain.authentication.IdentityManager;
import de.draveria.android.toggle.FeatureToggle;

import java.io.File;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class ApiClient {

  private static final String SCHEME = "https";

  /**
   * In megabytes; the cache gets 20 * 1024 * 1024 = 20971520 bytes.
   */
  public static final int HTTP_CACHE_SIZE = 20;

  private static final long CONNECT_TIMEOUT = 10;
  private static final long READ_TIMEOUT = 30;

  private static final String YAHOO_BASE_URL = "http://query.yahooapis.com";
  /**
   * Both Retrofit instances and ContentDeserializer use this Gson. The adapter is registered for
   * Content exactly, so when the deserializer asks this same Gson for ContentInfusion or Product,
   * it gets the reflective adapter and does not recurse.
   */
  private static final Gson gson = new GsonBuilder().registerTypeAdapter(Content.class, new ContentDeserializer()).create();

  @NonNull
  final Retrofit WWRETROFIT;

  @NonNull
  final Retrofit YAHOORETROFIT;

  private final OkHttpClient staticOkHttpClient;
  private OkHttpClient wwOkHttpClient;

  /**
   * Application interceptors run in the order they are added, so the logging interceptor sees each
   * request before the auth interceptor changes it. A null auth interceptor or cookie jar is
   * simply left out.
   */
  ApiClient(String baseUrl, Interceptor loggingInterceptor, Interceptor authInterceptor, CookieJar cookieJar) {
    // This client is only a template: each newBuilder call starts from its default settings, so
    // interceptors added to one builder never reach the client built from the other.
    final OkHttpClient okHttpClientInstance = new OkHttpClient();
    final OkHttpClient.Builder builder = okHttpClientInstance.newBuilder();
    builder.addInterceptor(loggingInterceptor);
    if (authInterceptor != null) {
      builder.addInterceptor(authInterceptor);
    }

    if (cookieJar != null) {
       builder.cookieJar(cookieJar);
    }
    builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

    wwOkHttpClient = builder.build();

    WWRETROFIT = new Retrofit.Builder()
          .client(wwOkHttpClient)
          .baseUrl(baseUrl)
          .addConverterFactory(GsonConverterFactory.create(gson))
          .build();

    // Built from the untouched template, so it has the timeouts but none of the interceptors and
    // no cookie jar.
    staticOkHttpClient = okHttpClientInstance.newBuilder()
          .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
          .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
          .build();

    YAHOORETROFIT = new Retrofit.Builder()
          .client(staticOkHttpClient)
          .baseUrl(YAHOO_BASE_URL)
          .addConverterFactory(GsonConverterFactory.create(gson))
          .build();
  }

  /**
   * The interceptor captures these values for the life of this instance, so a new app version or
   * time-machine value needs a new ApiClient.
   */
  ApiClient(@NonNull Context context, String appVersion, String currentDeviceType, String timeMachineParameterValue) {

    final OkHttpClient baseHttpClient = new OkHttpClient();
    final OkHttpClient.Builder builder = baseHttpClient.newBuilder();
    addCommonParamsInterceptor(context, builder, currentDeviceType, timeMachineParameterValue, appVersion);

    // Cookies are handled against the old host from HostResolver, while the base URL and the
    // interceptor use getHost.
    builder.cookieJar(new WebviewCookieHandler(HostResolver.getOldHost(context)))
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

    String host = HostResolver.getHost(context);

    // The toggle is read once, here. The cache directory is named after the host, so each host
    // keeps its own cache.
    if (FeatureToggle.with(context).isApiCachingEnabled()) {
      File httpCacheDirectory = new File(context.getCacheDir(), "cache_" + host);
      Cache cache = new Cache(httpCacheDirectory, HTTP_CACHE_SIZE * 1024 * 1024);
      builder.cache(cache);
    }

    wwOkHttpClient = builder.build();

    String baseUrl = new Uri.Builder()
        .scheme(SCHEME)
        .authority(host)
        .build()
        .toString();

    WWRETROFIT = new Retrofit.Builder()
        .client(wwOkHttpClient)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();

    staticOkHttpClient = baseHttpClient.newBuilder()
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .build();

    YAHOORETROFIT = new Retrofit.Builder()
        .client(staticOkHttpClient)
        .baseUrl(YAHOO_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }

  public OkHttpClient getStaticOkHttpClient() {
    return staticOkHttpClient;
  }

  public OkHttpClient getWwOkHttpClient() {
    return  wwOkHttpClient;
  }

  private void addCommonParamsInterceptor(@NonNull Context context, @NonNull OkHttpClient.Builder builder, String currentDeviceType, String timeMachineParameterValue, String appVersion) {
    builder.addInterceptor(chain -> {
      // Seconds since the epoch, taken per request; 1700000000999 ms becomes "1700000000".
      String apiTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
      Request original = chain.request();

      // Request customization: add query parameters
      final HttpUrl.Builder urlBuilder = original.url().newBuilder();
      Request.Builder requestBuilder = original.newBuilder();

      // addQueryParameter appends, so values already in the URL stay alongside these.
      urlBuilder
          .addQueryParameter(Consts.PARAMS_KEYS.APP_VERSION, appVersion)
          .addQueryParameter(Consts.PARAMS_KEYS.DEVICE, currentDeviceType)
          .addQueryParameter(Consts.PARAMS_KEYS.TIME_MACHINE, timeMachineParameterValue)
          .addQueryParameter(Consts.PARAMS_KEYS.APP_ID, Consts.PARAMS_VALUES.APP_ID_VALUE)
          .scheme(SCHEME)
          .host(HostResolver.getHost(context));

      // Authentication is a marker header set on ApiInterface methods; when present, the stored
      // user token and email go out as query parameters. The marker itself is not stripped.
      if (original.header("Authentication") != null) {
        User userData = IdentityManager.get(context).getUserData();
        urlBuilder.addQueryParameter(Consts.PARAMS_KEYS.USER_TOKEN, userData.userToken);
        urlBuilder.addQueryParameter(Consts.PARAMS_KEYS.USER_EMAIL, userData.email);
      }

      // Add common parameters
      if (!FeatureToggle.with(context).isApiCachingEnabled() || original.header("Cacheable") == null) {
        urlBuilder.addQueryParameter(Consts.PARAMS_KEYS.API_TIME_STAMP, apiTimestamp);
        urlBuilder.addQueryParameter(Consts.PARAMS_KEYS.API_SECRET, Utils.encode(apiTimestamp + Consts.PARAMS_VALUES.ALICE_API_TOKEN));

      } else if (!Utils.isOnline(context)) {
        // Offline, a cacheable request may only be answered from cache, accepting entries up to
        // 2419200 seconds (28 days) stale. OkHttp answers 504 when nothing is cached.
        requestBuilder = requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=2419200");
      }

      urlBuilder
          .scheme(SCHEME)
          .host(HostResolver.getHost(context));

      // Build new requestBuilder
      requestBuilder = requestBuilder.removeHeader("Cacheable")
          .addHeader("User-Agent", Utils.getUserAgent(context))
          .url(urlBuilder.build());

      return chain.proceed(requestBuilder.build());
    });

  }

  /**
   * As a network interceptor, it logs full bodies of the request as it looks after application
   * interceptors have rewritten it.
   */
  private void addLoggerInterceptor(@NonNull OkHttpClient.Builder builder) {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    builder.addNetworkInterceptor(logging);
  }

  /**
   * Adds HTTP basic auth only when a username is stored. Both credentials are read once, here, so
   * later preference changes do not reach this interceptor.
   */
  private void addAuthInterceptor(Context context, @NonNull OkHttpClient.Builder builder) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    final String username = prefs.getString("key_username", null);
    if (!TextUtils.isEmpty(username)) {
      final String password = prefs.getString("key_password", null);
      builder.addInterceptor(chain -> {
        Request request = chain.request();
        String basicAuth = Credentials.basic(username, password);
        Request.Builder newRequestBuilder = request.newBuilder().header("Authorization", basicAuth);
        return chain.proceed(newRequestBuilder.build());
      });
    }
  }

  /**
   * Chooses the concrete Content subclass for each JSON element that Gson deserializes as Content.
   */
  private static class ContentDeserializer implements JsonDeserializer<Content> {

    private static final String HEADLINE = "headline";

    @Override
    public Content deserialize(@NonNull final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
      // The test is a substring search over the whole serialized element, so the word counts
      // anywhere, as key or value: {"headline":"Sale"} becomes ContentInfusion, {"sku":"A1"}
      // becomes Product.
      final String jsonValue = json.toString();
      Class<? extends Content> type;

      if (jsonValue.contains(HEADLINE)) {
        type = ContentInfusion.class;
      } else {
        type = Product.class;
      }
      return gson.fromJson(json, (Type) type);
    }
  }

}
