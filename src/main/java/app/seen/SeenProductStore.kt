package app.seen

import io.reactivex.rxjava3.core.Flowable as f_2

interface SeenProductStore {
    fun save(products: List<SeenProduct>)

    fun clear()

    fun getAll(): f_2<List<SeenProduct>>
}
