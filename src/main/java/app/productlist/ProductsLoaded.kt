/*
 * Product-list action carrying an EmptySearchNewProducts result as productsData.
 */
package app.productlist

class ProductsLoaded(val productsData: EmptySearchNewProducts) : ProductListAction()
