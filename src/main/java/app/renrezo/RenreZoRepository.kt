/*
 * Contract for subscribing items by SKU and email and querying subscription state.
 */
package app.renrezo

import app.catalog.Message
import io.reactivex.rxjava3.core.Single

interface RenreZoRepository {

  fun subscribe(sku: String, email: String): Single<Message>

  fun isSubscribed(sku: String): Single<Boolean>
}
