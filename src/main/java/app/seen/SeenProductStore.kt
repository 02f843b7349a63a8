package app.seen

import kj.f_2

interface SeenProductStore {
    fun save(products: List<SeenProduct>)

    fun clear()

    fun getAll(): f_2<List<SeenProduct>>
}
