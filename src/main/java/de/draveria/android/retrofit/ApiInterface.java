/*
 * Declares the shop API as Retrofit calls, created from WWRETROFIT, so every call passes through
 * the common-parameters interceptor in ApiClient. Two custom headers act as markers for that
 * interceptor. "Authentication: true" adds the stored user token and email as query parameters.
 * "Cacheable: true" lets a request skip the per-request timestamp so the disk cache can serve it.
 * @FormUrlEncoded methods send their @Field values as a form body, while @Query values go into the
 * URL.
 */
package de.draveria.android.retrofit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.draveria.android.data.entities.AuthBaseResponse;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.data.entities.CampaignDataEntity;
import de.draveria.android.data.entities.CartEntity;
import de.draveria.android.data.entities.CartInfoEntity;
import de.draveria.android.data.entities.CheckOutUrlEntity;
import de.draveria.android.data.entities.CityEntity;
import de.draveria.android.data.entities.ConfigurationEntity;
import de.draveria.android.data.entities.ContentInfusionEntity;
import de.draveria.android.data.entities.CurrentCampaignsEntity;
import de.draveria.android.data.entities.DeliveryStatusEntity;
import de.draveria.android.data.entities.DeliveryTimeEntity;
import de.draveria.android.data.entities.LoginEntity;
import de.draveria.android.data.entities.ProductDetailsEntity;
import de.draveria.android.data.entities.PromotionEntity;
import de.draveria.android.data.entities.WelmeLinEntity;
import de.draveria.android.data.entities.UserConfigEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit methods for communication with api.
 */
public interface ApiInterface {

    /**
     * Sends the subscribe choice as a form field; the marker adds the user credentials.
     */
    @FormUrlEncoded
    @POST("shopmob/user/newsletterConsentConfirmed")
    @Headers({"Authentication: true"})
    @NonNull Call<BaseEntity> newsletterConsentConfirmed(
            @Field("subscribe") String subscribe);

    @GET("shopmob/user/newsletterConsentNeeded")
    @Headers({"Authentication: true"})
    @NonNull Call<BaseEntity> newsletterConsentNeeded();

    /**
     * No marker, so the request carries the app parameters but no user token.
     */
    @FormUrlEncoded
    @POST("shopmob/account/forgotpassword/")
    @NonNull
    Call<LoginEntity> forgotPassword(@Field("ForgotPasswordForm[email]") String email);

    /**
     * Form keys use bracket notation, so the body carries LoginForm[email] and
     * LoginForm[password].
     */
    @FormUrlEncoded
    @POST("shopmob/account/login/")
    @NonNull
    Call<LoginEntity> login(@Field("LoginForm[email]") String email, @Field("LoginForm[password]") String password);

    @FormUrlEncoded
    @POST("shopmob/account/loginwithhash/")
    @NonNull
    Call<LoginEntity> loginwithhash(@Field("loginHash") String loginHash);

    /**
     * POST without a body; the user is identified only by the query parameters that the marker
     * adds.
     */
    @POST("shopmob/account/logout/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<BaseEntity> logout();

    @POST("shopmob/cart/clear/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartInfoEntity> clearCart();

    @POST("shopmob/cart/renew/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartInfoEntity> renewCart();

    @GET("shopmob/cart/info/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartInfoEntity> cartInfo();

    /**
     * restore goes out as an integer query parameter, such as ?restore=1.
     */
    @GET("shopmob/cart/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartEntity> cart(@Query("restore") int restore);

    @FormUrlEncoded
    @Headers({"Authentication: true"})
    @POST("shopmob/cart/")
    @NonNull
    Call<CartEntity> changeProductQuantity(@Field("q") int qty, @Field("sku") String sku);

    @FormUrlEncoded
    @POST("shopmob/cart/removeSavedItem")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartEntity> removeSavedItem(@Field("sku") String sku);

    /**
     * This endpoint names the quantity field qty, while changeProductQuantity uses q.
     */
    @FormUrlEncoded
    @POST("shopmob/cart/changeSavedItemQty")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartEntity> changeSavedProductQuantity(@Field("qty") int qty, @Field("sku") String sku);

    @FormUrlEncoded
    @POST("shopmob/cart/remove/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartEntity> removeProduct(@Field("sku") String sku);

    /**
     * Go by the field keys, not the parameter names: the first String is sent as p and the int as
     * q. Retrofit omits fields whose value is null, so a null multiWishlist or city is not sent.
     */
    @FormUrlEncoded
    @POST("shopmob/cart/add")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartInfoEntity> addProduct(@Field("p") String qty,
                                    @Field("q") int code,
                                    @Field("sku") String sku,
                                    @Field("c") String cp,
                                    @Field("_2mh") Integer multiWishlist,
                                    @Field("city") String city);

    @FormUrlEncoded
    @POST("shopmob/checkout/autocompleteshippingcity/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CityEntity> autoCompleteShippingCity(@Field("city") String city);

    @FormUrlEncoded
    @POST("shopmob/checkout/updateOrderCity/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<DeliveryStatusEntity> updateOrderCity(@Field("city") String city);

    @FormUrlEncoded
    @POST("shopmob/account/create")
    @NonNull
    Call<LoginEntity> create(@Field("RegistrationForm[email]") String email,
                             @Field("RegistrationForm[password]") String pass,
                             @Field("RegistrationForm[subscribe]") String subscribe);

    @POST("shopmob/account/me/")
    @NonNull
    Call<LoginEntity> me();

    @GET("shopmob/promotions/index")
    @NonNull
    Call<PromotionEntity> promotions();

    @GET("shopmob/campaign/details")
    @NonNull
    Call<CampaignDataEntity> campaignDetails(@Query("campaignSlug") String campaignSlug, @Query("tc") String tc);

    /**
     * limit and page may be null; Retrofit then leaves them out of the query string.
     */
    @GET("shopmob/campaign/CampaignDetailPage/")
    @NonNull
    Call<ContentInfusionEntity> campaignDetailPage(@Query("gridColumns") int gridColumns, @Query("sort") String sort, @Query("os") int os, @Query("campaignSlug") String campaignSlug,
                                                   @Query("limit") @Nullable Integer limit, @Query("page") @Nullable Integer page);

    @GET
    @NonNull Call<ContentInfusionEntity> campaignDetailPage(@Url String url, @Query("sort") String sort, @Query("os") int size);

    @FormUrlEncoded
    @POST("shopmob/checkout/candeliverproducttocity/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<DeliveryStatusEntity> canDeliverProductToCity(@Field("city") String city, @Field("sku") String sku);

    @GET("shopmob/cart/checkout")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CheckOutUrlEntity> checkoutUrl();

    @FormUrlEncoded
    @POST("shopmob/account/facebookaccess/")
    @NonNull
    Call<LoginEntity> facebookAccess(@Field("accessToken") String facebookToken);

    @FormUrlEncoded
    @POST("shopmob/account/googleplusaccess/")
    @NonNull
    Call<LoginEntity> googlePlusAccess(@Field("accessToken") String googlePlusToken);

    @GET("shopmob/cart/removevoucher/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartEntity> removeVoucher();

    @FormUrlEncoded
    @POST("shopmob/cart/setvoucher/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<CartEntity> setVoucher(@Field("couponcode") String code);

    @FormUrlEncoded
    @POST("shopmob/catalog/deliveryperiod/")
    @Headers({"Authentication: true"})
    @NonNull
    Call<DeliveryTimeEntity> deliveryPeriod(@Field("sku") String sku, @Field("postcode") String postcode);

    /**
     * A leading slash resolves from the host root rather than below any path in the base URL.
     */
    @GET("/shopmob/configuration/index/")
    @NonNull
    Call<ConfigurationEntity> configuration();

    @GET("/shopmob/user/config/")
    @NonNull
    Call<UserConfigEntity> userConfig();

    /**
     * Neither marker is set, so the interceptor adds the timestamp and token but no user
     * credentials. request_hash travels in the URL, while user_id goes in the form body.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest", "Verification: true"})
    @POST("/authapi/newsletter/subscribeall/")
    @NonNull Call<AuthBaseResponse> subscribeall(@Field("user_id") String userId, @Query("request_hash") String requestHash);

    /**
     * Whatever host the given URL names, the interceptor rewrites it to the resolved host, so only
     * its path and query are kept.
     */
    @GET
    @NonNull Call<BaseEntity> markAsRead(@Url String url);

    /**
     * With caching on, this URL carries no timestamp, so it can be answered from cache, and only
     * from cache when offline.
     */
    @GET("shopmob/campaign/upcoming")
    @Headers("Cacheable: true")
    @NonNull
    Call<WelmeLinEntity> upcoming();

    @GET("shopmob/campaign/newAndCurrent")
    @Headers("Cacheable: true")
    @NonNull Call<CurrentCampaignsEntity> newAndCurrent();

    /**
     * No marker, so no user credentials are added.
     */
    @GET("shopmob/catalog/detail")
    @NonNull Call<ProductDetailsEntity> catalogDetail(@Query("sku") String sku, @Query("campaignSlug") String campaignSlug);
}
