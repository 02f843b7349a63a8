/*
 * Declares the shop's HTTP endpoints for Retrofit, which turns each annotated method into a
 * request: @GET or @POST gives the verb and path, @Query values go into the URL, and @Field values
 * are sent form-encoded in the body. Most calls return RxJava Single or Completable, while logout
 * and subscribeAllNewsletters return a Call that the caller runs. Shop endpoints under shopmob
 * wrap their data in ApiResponse, whereas authapi endpoints answer with AuthResponse. Requests are
 * tagged with the marker headers Authentication, AuthApi or Cacheable, which this interface only
 * sets.
 */
package de.draveria.android.data.retrofit

import de.draveria.android.data.entity.UserDto
import de.draveria.android.data.entity.dto.CartInfoDto
import de.draveria.android.data.entity.dto.PromotionDto
import de.draveria.android.data.entity.dto.UserConfigDto
import de.draveria.android.data.entity.dto.campaign.CampaignDetailsDto
import de.draveria.android.data.entity.dto.campaign.CampaignDto
import de.draveria.android.data.entity.dto.campaign.CurrentCampaignsDto
import de.draveria.android.data.entity.dto.campaign.WelmeLinDto
import de.draveria.android.data.entity.dto.cart.CartDto
import de.draveria.android.data.entity.dto.configuration.ConfigurationDto
import de.draveria.android.data.entity.dto.product.ProductDto
import de.draveria.android.data.entity.dto.callaria.CallaRiaContentDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.android.data.entity.response.AuthResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {
    /*
    * Authentication
    */
    @POST("shopmob/account/me/")
    fun getAccount(): Single<ApiResponse<UserDto>>

    @FormUrlEncoded
    @POST("shopmob/account/loginwithhash/")
    fun loginWithHash(@Field("loginHash") loginHash: String?): Single<ApiResponse<UserDto>>

    /**
     * The bracketed key ForgotPasswordForm[email] is URL-encoded as the form name; Completable
     * reports only success or failure and discards any body.
     */
    @FormUrlEncoded
    @POST("shopmob/account/forgotpassword/")
    fun forgotPassword(@Field("ForgotPasswordForm[email]") email: String?): Completable

    @Headers("Authentication: true")
    @POST("shopmob/account/logout/")
    fun logoutRx(): Single<ApiResponse<Any>>

    /**
     * Uses the same endpoint as logoutRx, but returns a Call so it can be executed synchronously
     * or enqueued outside an Rx chain.
     */
    @Headers("Authentication: true")
    @POST("shopmob/account/logout/")
    fun logout(): Call<ApiResponse<Any>>

    /*
     * Configuration
     */
    @GET("/shopmob/configuration/index/")
    fun getConfiguration(): Single<ApiResponse<ConfigurationDto>?>

    /*
    * Switchscreen
    */
    @GET("shopmob/switchscreen/callaria")
    fun getCallaRia(): Single<ApiResponse<CallaRiaContentDto?>?>

    @GET("shopmob/switchscreen/westwingcollection")
    fun getDraveriaCollection(): Single<ApiResponse<CallaRiaContentDto?>?>

    /**
     * The dismissal is a GET with the banner id as a query parameter; a null id leaves the
     * parameter out of the URL.
     */
    @GET("shopmob/contentfulbanner/dismiss")
    fun dismissBanner(@Query("bannerId") bannerId: String?): Single<ApiResponse<Any>?>

    /*
    * Campaigns
    */
    @GET("shopmob/campaign/upcoming")
    @Headers("Cacheable: true")
    fun getWelmeLin(): Single<ApiResponse<WelmeLinDto>?>

    /**
     * Null sort, limit or page values are dropped from the query string, so limit = null and page
     * = 2 sends page=2 alone; gridColumns, os and campaignSlug are always sent.
     */
    @GET("shopmob/campaign/CampaignDetailPage/")
    fun getCampaignDetailPage(
        @Query("gridColumns") gridSize: Int,
        @Query("sort") sort: String?,
        @Query("os") os: Int,
        @Query("campaignSlug") slug: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Single<ApiResponse<CampaignDetailsDto>?>

    @GET("shopmob/campaign/details")
    fun getCampaignDetails(
        @Query("campaignSlug") campaignSlug: String,
        @Query("tc") tc: String?
    ): Single<ApiResponse<CampaignDto>?>

    @GET("shopmob/campaign/newAndCurrent")
    @Headers("Cacheable: true")
    fun getNewAndCurrentCampaigns(): Single<ApiResponse<CurrentCampaignsDto>?>

    /*
    * Catalog
    */
    @GET("shopmob/catalog/detail")
    fun getProductDetail(
        @Query("urlPath") urlPath: String,
        @Query("campaignSlug") campaignSlug: String?
    ): Single<ApiResponse<ProductDto?>>

    /**
     * Hits the same endpoint as getProductDetail, but looks the product up by sku instead of
     * urlPath.
     */
    @GET("shopmob/catalog/detail")
    fun getProductDetailBySku(
        @Query("sku") sku: String,
        @Query("campaignSlug") campaignSlug: String?
    ): Single<ApiResponse<ProductDto?>>


    /*
    * Cart
    */

    @GET("shopmob/cart/")
    @Headers("Authentication: true")
    fun getCart(@Query("restore") restore: Int): Single<ApiResponse<CartDto?>>

    @GET("shopmob/cart/checkout")
    @Headers("Authentication: true")
    fun getCheckout(): Single<ApiResponse<List<String?>?>?>

    @GET("shopmob/cart/info/")
    @Headers("Authentication: true")
    fun getCartInfo(): Single<ApiResponse<CartInfoDto?>>

    /**
     * Posts to the cart root with only q and sku and returns the full CartDto, whereas
     * addCartItemDetailed posts to cart/add and returns only CartInfoDto.
     */
    @FormUrlEncoded
    @POST("shopmob/cart/")
    @Headers("Authentication: true")
    fun addCartItem(
        @Field("q") quantity: Int,
        @Field("sku") sku: String?
    ): Single<ApiResponse<CartDto?>>


    /**
     * deliveryPromiseRaw is non-null, so it is always in the form, while a null price, campaign or
     * shipment cost is omitted.
     */
    @FormUrlEncoded
    @POST("shopmob/cart/add")
    @Headers("Authentication: true")
    fun addCartItemDetailed(
        @Field("p") price: String?,
        @Field("q") quantity: Int,
        @Field("sku") sku: String?,
        @Field("c") campaign: String?,
        @Field("_2mh") shipmentCost: Int?,
        @Field("deliveryPromiseRaw") promiseDate: String
    ): Single<ApiResponse<CartInfoDto?>?>

    @FormUrlEncoded
    @POST("shopmob/cart/remove/")
    @Headers("Authentication: true")
    fun removeCartItem(@Field("sku") sku: String?): Single<ApiResponse<CartDto>?>

    @GET("shopmob/cart/removevoucher/")
    @Headers("Authentication: true")
    fun removeVoucher(): Single<ApiResponse<CartDto>>

    @FormUrlEncoded
    @POST("shopmob/cart/setvoucher/")
    @Headers("Authentication: true")
    fun setVoucher(@Field("couponcode") couponCode: String?): Single<ApiResponse<CartDto?>>

    @Headers("Authentication: true")
    @POST("shopmob/cart/clear/")
    fun clearCart(): Single<ApiResponse<CartInfoDto?>>

    @Headers("Authentication: true")
    @POST("shopmob/cart/renew/")
    fun renewCart(): Single<ApiResponse<CartInfoDto?>>

    /*
    * User
    */
    @Headers("Authentication: true")
    @POST("shopmob/user/newsletterConsentConfirmed")
    @FormUrlEncoded
    fun confirmNewsletterConsent(@Field("subscribe") subscribe: String?): Completable

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths used elsewhere.
     */
    @GET("/shopmob/user/config/")
    fun getUserConfig(): Single<ApiResponse<UserConfigDto>>

    @GET("shopmob/promotions/index")
    fun getPromotions(@Query("campaignSlug") campaignSlug: String?): Single<ApiResponse<MutableList<PromotionDto>?>>

    /*
    * AuthApi
    */
    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/login/")
    fun login(
        @Field("email") email: String?,
        @Field("password") password: String?
    ): Single<AuthResponse>

    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/confirm/")
    fun confirmAccount(@Field("key") key: String?): Single<AuthResponse>

    /**
     * The type=emailandpassword query is fixed in the path and is sent along with the form fields.
     */
    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/register/?type=emailandpassword")
    fun registerWithEmail(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("agb") agb: String?,
        @Field("subscribe") subscribe: String?
    ): Single<AuthResponse>

    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/user/ChangeEmail/")
    fun changeEmail(
        @Field("old_email") oldEmail: String?,
        @Field("email") newEmail: String?
    ): Single<AuthResponse>

    @Headers("AuthApi: true")
    @POST("authapi/register/ResendConfirmation/")
    fun resendConfirmation(): Single<AuthResponse>

    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("/authapi/newsletter/subscribeall/")
    fun subscribeAllNewsletters(@Field("user_id") userId: String?): Call<AuthResponse?>

    /**
     * Kotlin defaults apply only at Kotlin call sites, and Retrofit always receives all three
     * values, so leaving out source and shopSubscribed sends shop_to_club_overlay and 0.
     */
    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("/authapi/newsletter/subscribeall/")
    fun subscribeToAllNewslettersFromOverlay(
        @Field("shopUserNewsLetterStatus") newsletterStatus: String?,
        @Field("source") source: String? = "shop_to_club_overlay",
        @Field("shopSubscribed") shopSubscribed: String? = "0"
    ): Single<AuthResponse>

    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/magicLink/request")
    fun sendMagicLink(
        @Field("email") email: String?,
        @Field("redirectUrl") redirectUrl: String?
    ): Single<AuthResponse>

    @FormUrlEncoded
    @Headers("AuthApi: true")
    @POST("authapi/magicLink/")
    fun loginWithMagicLink(@Field("loginToken") loginToken: String?): Single<AuthResponse>

    @GET
    fun getCampaignDetailsByUrl(
        @Url url: String,
        @Query("sort") sort: String?,
        @Query("os") os: Int
    ): Single<ApiResponse<CampaignDetailsDto>>
}
