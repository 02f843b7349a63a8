/*
 * Declares the shop's HTTP endpoints as a Retrofit interface, whose implementation ShopApiProvider
 * creates from a Retrofit instance. Most calls return an RxJava Single of ApiResponse; every
 * authapi call returns AuthResponse directly, and a few return Completable, which signals only
 * success or failure and discards any body. Requests are tagged with static headers such as
 * Cacheable, OfflineCacheable, Authentication and AuthApi, sent exactly as written. Paths without
 * a leading slash resolve against the base URL's path, while leading-slash paths and absolute URLs
 * override part or all of it.
 */
package app.shop

import de.draveria.android.data.entity.dto.CartInfoDto
import de.draveria.android.data.entity.dto.PromotionDto
import de.draveria.android.data.entity.dto.campaign.CampaignDetailsDto
import de.draveria.android.data.entity.dto.campaign.CampaignDto
import de.draveria.android.data.entity.dto.campaign.CurrentCampaignsDto
import de.draveria.android.data.entity.dto.campaign.WelmeLinDto
import de.draveria.android.data.entity.dto.cart.CartDto
import de.draveria.android.data.entity.dto.configuration.ConfigurationDto
import de.draveria.android.data.entity.dto.product.GetRecentlyViewedProductRequest
import de.draveria.android.data.entity.dto.product.ProductDto
import de.draveria.android.data.entity.dto.product.RecentlyViewedProductListDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.android.data.entity.response.AuthResponse
import de.draveria.shared.data.entity.dto.AppStartMessageDto
import de.draveria.android.data.entity.dto.UserConfigDto
import de.draveria.shared.data.entity.dto.UserDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Shop API.
 */
interface ShopApi {

    /**
     * A POST with no body parameters, so Retrofit sends an empty request body.
     */
    @POST("shopmob/account/me/")
    fun getCurrentUser(): Single<ApiResponse<UserDto>>

    /**
     * Tagged both Cacheable and OfflineCacheable, unlike getWelmeLin, which is tagged only
     * Cacheable.
     */
    @GET("shopmob/campaign/newAndCurrent")
    @Headers("Cacheable: true", "OfflineCacheable: true")
    fun getCurrentCampaigns(): Single<ApiResponse<CurrentCampaignsDto>>

    /**
     * limit and page are nullable, and Retrofit leaves a query parameter out of the URL when its
     * value is null.
     */
    @GET("shopmob/campaign/CampaignDetailPage/")
    fun getCampaignDetailPage(@Query("gridColumns") gridColumns: Int,
                              @Query("sort") sortOption: String,
                              @Query("os") os: Int,
                              @Query("campaignSlug") campaignSlug: String,
                              @Query("limit") limit: Int?,
                              @Query("page") page: Int?
    ): Single<ApiResponse<CampaignDetailsDto>>

    @GET
    fun getCampaignDetailsByUrl(@Url url: String,
                                @Query("sort") sortOption: String,
                                @Query("os") os: Int
    ): Single<ApiResponse<CampaignDetailsDto>>

    @GET("shopmob/campaign/upcoming")
    @Headers("Cacheable: true")
    fun getWelmeLin(): Single<ApiResponse<WelmeLinDto>>

    @GET("shopmob/campaign/details")
    fun getCampaignDetails(@Query("campaignSlug") campaignSlug: String,
                           @Query("tc") timeCode: String
    ): Single<ApiResponse<CampaignDto>>

    /**
     * A null campaignSlug drops the parameter from the query string instead of sending an empty
     * value.
     */
    @GET("shopmob/promotions/index")
    fun getPromotions(@Query("campaignSlug") campaignSlug: String?): Single<ApiResponse<List<PromotionDto>>>

    /**
     * Same endpoint as getProductDetailByUrl, but the product is identified by sku instead of
     * urlPath.
     */
    @GET("shopmob/catalog/detail")
    fun getProductDetail(
        @Query("sku") productSKU: String,
        @Query("campaignSlug") campaignSlug: String
    ): Single<ApiResponse<ProductDto>>

    @GET("shopmob/catalog/detail")
    fun getProductDetailByUrl(
        @Query("urlPath") productUrlPath: String,
        @Query("campaignSlug") campaignSlug: String
    ): Single<ApiResponse<ProductDto>>

    @POST("shopmob/catalog/recentlyviewed")
    fun getRecentlyViewedProducts(
        @Body products: GetRecentlyViewedProductRequest
    ): Single<ApiResponse<RecentlyViewedProductListDto>>

    @GET("shopmob/contentfulbanner/dismiss")
    fun dismissBanner(
        @Query("bannerId") bannerId: String
    ): Single<ApiResponse<Any>>

    /**
     * Form-encoded POST that yields only completion, since no response body is read.
     */
    @FormUrlEncoded
    @POST("shopmob/user/newsletterConsentConfirmed")
    @Headers("Authentication: true")
    fun confirmNewsletterConsent(@Field("subscribe") subscribe: String): Completable

    /**
     * The absolute URL replaces the base URL's host, with shopCountry substituted as the host
     * name; the now-api path here is what isShopApiUrl matches.
     */
    @GET("https://{shopCountryHost}/now-api/mobile/v1/content/entries/messages/appStartMessage")
    fun getAppStartMessage(
        @Path("shopCountryHost") shopCountry: String
    ): Single<ApiResponse<AppStartMessageDto>>

    @GET("https://{shopCountryHost}/now-api/mobile/v1/content/entries/messages/{id}/dismiss")
    fun dismissAppStartMessage(
        @Path("shopCountryHost") shopCountry: String,
        @Path("id") bannerId: String
    ): Completable

    /**
     * The leading slash makes this and getUserConfig resolve against the host root, dropping any
     * path in the base URL, unlike the relative shopmob paths.
     */
    @GET("/shopmob/configuration/index/")
    fun getConfiguration(): Single<ApiResponse<ConfigurationDto>>

    @GET("/shopmob/user/config/")
    fun getUserConfig(): Single<ApiResponse<UserConfigDto>>

    @POST("shopmob/cart/renew/")
    @Headers("Authentication: true")
    fun renewCart(): Single<ApiResponse<CartInfoDto>>

    /**
     * restore is sent as an integer query value.
     */
    @GET("shopmob/cart/")
    @Headers("Authentication: true")
    fun restoreCart(
        @Query("restore") restore: Int
    ): Single<ApiResponse<CartDto>>

    @GET("shopmob/cart/info/")
    @Headers("Authentication: true")
    fun getCartInfo(): Single<ApiResponse<CartInfoDto>>

    /**
     * configSku and qty are always sent, while the nullable sku, c, _2mh and deliveryPromiseRaw
     * fields are omitted from the form body when null.
     */
    @FormUrlEncoded
    @Headers("Authentication: true")
    @POST("shopmob/cart/add")
    fun addToCart(
        @Field("p") configSku: String,
        @Field("q") qty: Int,
        @Field("sku") productSku: String?,
        @Field("c") campaignSlug: String?,
        @Field("_2mh") twoManHandling: Int?,
        @Field("deliveryPromiseRaw") deliveryPromise: String?
    ): Single<ApiResponse<CartInfoDto>>

    /**
     * Sets quantity q for an item, both sent as form fields.
     */
    @FormUrlEncoded
    @Headers("Authentication: true")
    @POST("shopmob/cart/")
    fun putCartItem(
        @Field("q") qty: Int,
        @Field("sku") itemId: String
    ): Single<ApiResponse<CartDto>>

    @FormUrlEncoded
    @Headers("Authentication: true")
    @POST("shopmob/cart/remove/")
    fun removeFromCart(@Field("sku") itemId: String): Single<ApiResponse<CartDto>>

    @GET("shopmob/cart/removevoucher/")
    @Headers("Authentication: true")
    fun removeVoucher(): Single<ApiResponse<CartDto>>

    @FormUrlEncoded
    @Headers("Authentication: true")
    @POST("shopmob/cart/setvoucher/")
    fun setVoucher(@Field("couponcode") voucherCode: String): Single<ApiResponse<CartDto>>

    /**
     * A POST without a body parameter, so Retrofit sends an empty body.
     */
    @Headers("Authentication: true")
    @POST("shopmob/cart/clear/")
    fun clearCart(): Single<ApiResponse<CartInfoDto>>

    @GET("shopmob/cart/checkout")
    @Headers("Authentication: true")
    fun checkout(): Single<ApiResponse<List<String>>>

    // ========================
    // User management requests
    // ========================

    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/login/")
    fun loginWithEmail(
        @Field("email") email: String,
        @Field("password") password: String
    ): Single<AuthResponse>

    /**
     * A null redirectUrl is left out of the form body.
     */
    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/magicLink/request")
    fun requestMagicLink(
        @Field("email") emailAddress: String,
        @Field("redirectUrl") redirectUrl: String?
    ): Single<AuthResponse>

    /**
     * The fixed type=emailandpassword query is part of the path string, while credentials and
     * consent go in the form body; a null subscribe value is omitted.
     */
    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/register/?type=emailandpassword")
    fun registerWithEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("agb") agbAccepted: String,
        @Field("subscribe") newsletterSubscription: String?
    ): Single<AuthResponse>

    @POST("shopmob/account/logout/")
    @Headers("Authentication: true")
    fun logout(): Single<ApiResponse<Any>>

    /**
     * Carries no Authentication header, unlike logout, and returns a UserDto wrapped in
     * ApiResponse.
     */
    @POST("shopmob/account/loginwithhash/")
    @FormUrlEncoded
    fun loginWithHash(@Field("loginHash") loginHash: String): Single<ApiResponse<UserDto>>

    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/confirm/")
    fun confirmRegistration(@Field("key") key: String): Single<AuthResponse>

    @Headers("AuthApi: true")
    @POST("authapi/register/ResendConfirmation/")
    fun resendConfirmation(): Single<AuthResponse>

    /**
     * Kotlin fills the default source and shopSubscribed values before the Retrofit proxy is
     * called, so callers passing only the status still send all three fields.
     */
    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("/authapi/newsletter/subscribeall/")
    fun subscribeToAllNewslettersFromOverlay(
        @Field("shopUserNewsLetterStatus") newsletterSubscriptionStatus: String,
        @Field("source") newsletterConsentSource: String = "shop_to_club_overlay",
        @Field("shopSubscribed") shopSubscribed: String = "0"
    ): Single<AuthResponse>

    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/user/ChangeEmail/")
    fun changeEmail(@Field("old_email") oldMail: String, @Field("email") newMail: String): Single<AuthResponse>

    /**
     * The bracketed field name is form-encoded as the key, and only completion or failure comes
     * back.
     */
    @FormUrlEncoded
    @POST("shopmob/account/forgotpassword/")
    fun requestPasswordReset(@Field("ForgotPasswordForm[email]") email: String): Completable
}
