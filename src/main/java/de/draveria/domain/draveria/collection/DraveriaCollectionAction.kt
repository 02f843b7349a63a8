/*
 * Sealed root of collection actions; the reducer's when-expression branches over its subtypes.
 */
package de.draveria.domain.draveria.collection

sealed class DraveriaCollectionAction
