/*
 * Implements Resettable by calling clear on the shared shop API client.
 */
package app.shop

import app.reset.Resettable

class ApiCacheResetter(private val apiClient: ShopApiProvider) : Resettable {
  override fun reset() {
    apiClient.clear()
  }
}
