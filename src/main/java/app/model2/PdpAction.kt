package app.model2

/**
 * The actions of the shop product details screen; all of them stand in this package.
 */
sealed class PdpAction
