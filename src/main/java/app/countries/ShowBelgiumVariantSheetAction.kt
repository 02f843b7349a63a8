/*
 * Singleton action that raises the variant sheet flag for one state.
 */
package app.countries

object ShowBelgiumVariantSheetAction : Action2()
