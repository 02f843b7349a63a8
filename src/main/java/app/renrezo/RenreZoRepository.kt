package app.renrezo

import app.catalog.Message
import io.reactivex.Single

interface RenreZoRepository {

  fun subscribe(sku: String, email: String): Single<Message>

  fun isSubscribed(sku: String): Single<Boolean>
}
