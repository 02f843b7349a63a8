/*
 * Sealed base type that Product2 extends; any subclass must be declared in the same package and
 * module.
 */
package app.catalog

sealed class ProductBase
