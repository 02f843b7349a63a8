/*
 * Storage contract for seen products: save, clear, and a Flowable of all.
 */
package app.seen

import io.reactivex.rxjava3.core.Flowable

interface SeenProductStore {
    fun save(products: List<SeenProduct>)

    fun clear()

    fun getAll(): Flowable<List<SeenProduct>>
}
