/*
 * Common sealed parent for displayed product items; promotions extend it here.
 */
package app.display2

sealed class DisplayedProductBase
