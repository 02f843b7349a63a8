package app.zenvalin

/**
 * The actions this package's CartReducer reduces; AddToCart stands in com.callaria.android.domain.cart, so the
 * class stays open to other packages.
 */
abstract class CartAction
