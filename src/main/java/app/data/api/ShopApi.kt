package app.data.api

import com.callaria.android.data.entity.body.AddToCartRequestBody
import com.callaria.android.data.entity.body.RenreZoSubscribeRequestBody
import com.callaria.android.data.entity.body.UserLoginRequestBody
import com.callaria.android.data.entity.dto.AppBannerDto
import com.callaria.android.data.entity.dto.BadgesDataDto
import com.callaria.android.data.entity.dto.BottomNavDto
import com.callaria.android.data.entity.dto.CartCountDto
import com.callaria.android.data.entity.dto.ClubConfigurationDto
import com.callaria.android.data.entity.dto.DynamicSuggestionsDataDto
import com.callaria.android.data.entity.dto.HomepageDataDto
import com.callaria.android.data.entity.dto.VeldeNorDto
import com.callaria.android.data.entity.dto.LookListDto
import com.callaria.android.data.entity.dto.LookListItemDto
import com.callaria.android.data.entity.dto.ProductFabricSamplesDataDto
import com.callaria.android.data.entity.dto.ProductLooksDto
import com.callaria.android.data.entity.dto.SearchPageDto
import com.callaria.android.data.entity.dto.SearchPageLinksDto
import com.callaria.android.data.entity.dto.UserInfoDto
import com.callaria.android.data.entity.dto.UserLoginDto
import com.callaria.android.data.entity.dto.ValuePropositionDto
import com.callaria.android.data.entity.response.AddRenreZoResponse
import com.callaria.android.data.entity.response.AddToCartResponse
import com.callaria.android.data.entity.response.ApiResponse
import com.callaria.android.data.entity.response.BrandsResponse
import com.callaria.android.data.entity.response.CategoriesResponse
import com.callaria.android.data.entity.response.MenuResponse
import com.callaria.android.data.entity.response.ProductResponse
import com.callaria.android.data.entity.response.ProductsResponse
import com.callaria.android.data.entity.response.RenreZoSubscriptionsResponse
import com.callaria.android.data.entity.response.WishlistResponse
import de.draveria.shared.data.entity.dto.AppStartMessageDto
import de.draveria.shared.data.entity.dto.UserDto
import de.draveria.shared.data.entity.dto.cart.MergedCartInfoDto
import retrofit2.Response
import app.catalog.Message
import app.catalog.Product2
import app.catalog.ProductBase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ShopApi {
    /**
     * Login
     *
     * @param userLoginRequestBody request body as [UserLoginRequestBody].
     */
    @POST("user/login")
    fun login(
        @Body userLoginRequestBody: UserLoginRequestBody
    ): Single<ApiResponse<UserLoginDto>>

    /**
     * Login with magic link
     *
     * @param magicLinkToken magic link token parameter.
     */
    @FormUrlEncoded
    @POST("user/login/magiclink")
    fun loginWithMagicLink(@Field("token") magicLinkToken: String): Single<ApiResponse<UserLoginDto>>

    @GET("user/logout")
    fun logout(): Completable

    /**
     * Get homepage content
     *
     * @return Homepage Content
     */
    @GET("mobile/v2/homepage")
    fun getHomepage(): Single<ApiResponse<HomepageDataDto>>

    /**
     * Get search page content
     *
     * @return Search Page Content
     */
    @GET("mobile/v2/searchpage")
    fun getSearchPageLinks(): Single<ApiResponse<SearchPageLinksDto>>

    /**
     * Get bottom nav content
     *
     * @return Bottom Nav content
     */
    @GET("mobile/v1/content/entries/pages/bottom-nav")
    fun getBottomNav(): Single<ApiResponse<BottomNavDto>>

    /**
     * Get value propositions
     *
     * @return Value Proposition content
     */
    @GET("mobile/v1/content/entries/valuePropositions/active")
    fun getValuePropositions(): Single<ApiResponse<List<ValuePropositionDto>>>

    /**
     * Get categories from url
     *
     * @param url
     */
    @GET
    fun getCategories(@Url url: String): Single<CategoriesResponse>

    @GET("cart/count")
    fun getCartCount(): Single<ApiResponse<CartCountDto>>

    @GET("wishlist/remove")
    fun removeFromWishlist(@Query("simplesku") simpleSku: String): Completable

    /**
     * Get user info
     */
    @GET("user")
    fun getUser(): Single<ApiResponse<UserInfoDto>>

    /**
     * Get account me
     *
     * @param countryHost    host of the country
     * @param appVersion      version of the app
     * @param apiTimestamp     timestamp of the request
     * @param apiSecurityToken security token of the request
     */
    @GET("https://{countryHost}/shopmob/account/me?device=androidapp")
    fun getAccountMe(
        @Path("countryHost") countryHost: String,
        @Query("appVersion") appVersion: String,
        @Query("apiTimestamp") apiTimestamp: String,
        @Query("apiSecurityToken") apiSecurityToken: String,
    ): Single<ApiResponse<UserDto>>

    /**
     * Get wishlist
     */
    @GET("wishlist")
    fun getWishlist(): Single<WishlistResponse>

    /**
     * Add to wishlist
     *
     * @param simpleSku the sku
     */
    @GET("wishlist/add")
    fun addToWishlist(@Query("simplesku") simpleSku: String): Single<WishlistResponse>

    /**
     * Get menu
     */
    @GET("menu")
    fun getMenu(): Single<MenuResponse>

    /**
     * Get brands list
     */
    @GET("brands")
    fun getBrands(): Single<BrandsResponse>

    /**
     * Get products
     *
     * @param skus    skus of the products
     */
    @GET("products")
    fun getProductsBySkus(@Query("skus") skus: String): Single<ProductsResponse<Product2>>

    /**
     * Get products list from url
     *
     * @param url
     */
    @GET
    fun getProductsByUrl(@Url url: String): Single<Response<ProductsResponse<Product2>>>

    /**
     * Get new products list from url
     *
     * @param url
     */
    @GET
    fun getNewProductsByUrl(@Url url: String): Single<Response<ProductsResponse<ProductBase>>>

    /**
     * Get new products
     *
     * @param limit Limit products to be displayed
     */
    @GET("products/newproducts")
    fun getNewProducts(@Query("perPage") limit: Int = 300): Single<ProductsResponse<ProductBase>>

    /**
     * Get products by fabric
     *
     * Post Request
     */
    @POST("mobile/v1/products/fabric")
    fun getFabricProducts(
        @Body parameters: Map<String, String>
    ): Single<ApiResponse<Message>>

    /**
     * Get product info
     *
     * @param urlKey Product url key
     */
    @GET("products/by-url/{urlKey}")
    fun getProductByUrlKey(@Path("urlKey") urlKey: String): Single<ProductResponse>

    /**
     * Get looks by url path
     *
     * @param url
     */
    @GET
    fun getLookListByUrl(@Url url: String): Single<ApiResponse<LookListDto>>

    /**
     * Get looks
     *
     * @param room
     * @param style
     */
    @GET("mobile/v1/content/entries/looks")
    fun getLooks(@Query("room") room: String?, @Query("style") style: String?): Single<ApiResponse<LookListDto>>

    /**
     * Get Search page content
     *
     * @return Search Page
     */
    @GET("mobile/v1/content/entries/pages/search")
    fun getSearchPage(): Single<ApiResponse<SearchPageDto>>

    /**
     * Get Suggestions
     *
     * @param keyword mandatory
     */
    @GET("mobile/v1/suggestions")
    fun getSuggestions(@Query("keyword") keyword: String): Single<ApiResponse<DynamicSuggestionsDataDto>>

    /**
     * Get look detail info
     *
     * @param url
     */
    @GET
    fun getVeldeNorByUrl(@Url url: String): Single<ApiResponse<VeldeNorDto>>

    /**
     * Get look details carousel
     *
     * @param urlKey Look url key
     */
    @GET("mobile/v1/content/entries/looks/slider")
    fun getLookSlider(@Query("slug") urlKey: String): Single<ApiResponse<LookListItemDto>>

    /**
     * Add look to wishlist
     *
     * @param lookSlug Look identifier.
     */
    @FormUrlEncoded
    @POST("mobile/v1/wishlist/looks")
    fun addLookToWishlist(@Field("lookSlug") lookSlug: String): Single<ApiResponse<List<String>>>

    /**
     * Get looks wishlist
     */
    @GET("mobile/v1/wishlist/looks")
    fun getWishlistLooks(): Single<ApiResponse<List<String>>>

    /**
     * Remove look from wishlist
     *
     * @param lookSlug Look identifier.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "mobile/v1/wishlist/looks", hasBody = true)
    fun removeLookFromWishlist(@Field("lookSlug") lookSlug: String): Single<ApiResponse<List<String>>>

    /**
     * Dismiss header bar banner
     *
     * @param bannerId id of the banner
     */
    @GET("mobile/v1/content/entries/headerBar/{bannerId}/dismiss")
    fun dismissHeaderBanner(@Path("bannerId") bannerId: String): Completable

    /**
     * Get product looks
     *
     * @param sku Product sku.
     */
    @GET("mobile/v1/content/entries/product/looks")
    fun getProductLooks(@Query("sku") sku: String): Single<ApiResponse<ProductLooksDto>>

    /**
     * Get app banners content
     *
     * @return AppBanner
     */
    @GET("mobile/v1/content/entries/banners")
    fun getAppBanners(): Single<ApiResponse<AppBannerDto>>

    /**
     * Subscribe to a product stock reminder
     *
     * @param renreZoSubscribeRequestBody request body as [RenreZoSubscribeRequestBody].
     */
    @POST("/api/bff/apps/reminder/back-in-stock")
    fun subscribeRenreZo(@Body renreZoSubscribeRequestBody: RenreZoSubscribeRequestBody): Single<AddRenreZoResponse>

    /**
     * Get product stock reminder subscriptions
     */
    @GET("/api/bff/apps/reminder/back-in-stock")
    fun getRenreZoSubscriptions(): Single<RenreZoSubscriptionsResponse>

    /**
     * Get fabric info
     *
     * @param sku          product sku.
     */
    @GET("mobile/v1/products/{sku}/metadata")
    fun getFabricSamples(
        @Path("sku") sku: String
    ): Single<ApiResponse<ProductFabricSamplesDataDto>>

    @GET("https://{countryHost}/shopmob/configuration/index?appVersion=1.13.2&device=androidapp")
    fun getClubConfiguration(
        @Path("countryHost") countryHost: String
    ): Single<ApiResponse<ClubConfigurationDto>>

    /**
     * Get cart metadata
     *
     * @param countryCode country code of the cart
     *
     */
    @GET("web/v2/cart/{countryCode}/cart/metadata")
    fun getCartMetadata(
        @Path("countryCode") countryCode: String,
    ): Single<ApiResponse<MergedCartInfoDto>>

    /**
     * Add to cart
     */
    @POST("mobile/v1/cart")
    fun addToCart(
        @Body requestBody: AddToCartRequestBody
    ): Single<ApiResponse<AddToCartResponse>>


    /**
     * Add to cart
     */
    @POST("web/v2/cart")
    fun addToCartV2(
        @Body requestBody: AddToCartRequestBody
    ): Single<ApiResponse<AddToCartResponse>>

    /**
     * Get config badges
     *
     * @return Badges DTO
     */
    @GET("configuration/badges")
    fun getBadges(): Single<ApiResponse<BadgesDataDto>>

    /**
     * Get app message
     *
     * @return AppMessage Dto
     */
    @GET("mobile/v1/content/entries/messages/appStartMessage")
    fun getAppStartMessage(): Single<ApiResponse<AppStartMessageDto>>

    /**
     * Dismiss message
     *
     * @param bannerId id of the message
     */
    @GET("mobile/v1/content/entries/messages/{id}/dismiss")
    fun dismissMessage(
        @Path("id") bannerId: String
    ): Completable
}
