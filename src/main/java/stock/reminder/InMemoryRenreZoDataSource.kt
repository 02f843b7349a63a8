/*
 * Keeps subscribed SKUs in a set owned by this instance. subscribe ignores the email and always
 * reports success with empty message text, and a repeated SKU is stored once.
 */
package stock.reminder

import app.catalog.Message
import app.renrezo.RenreZoRepository
import io.reactivex.rxjava3.core.Single

class InMemoryRenreZoDataSource : RenreZoRepository {

    private val subscribedSkus = mutableSetOf<String>()

    override fun subscribe(sku: String, email: String): Single<Message> {
        subscribedSkus.add(sku)
        return Single.just(Message(true, ""))
    }

    override fun isSubscribed(sku: String): Single<Boolean> {
        // fromCallable checks the set only when the Single is subscribed to, so it sees SKUs added
        // after the Single was built.
        return Single.fromCallable { sku in subscribedSkus }
    }
}
