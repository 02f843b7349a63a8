package network.api

/**
 * The OneApp API that RetrofitApiServiceProvider creates from its Retrofit. No caller reaches an
 * endpoint through it yet, so it declares none.
 */
interface ApiService
