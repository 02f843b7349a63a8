package app.brands

import io.reactivex.rxjava3.core.Single

interface BrandRepository {
    /**
     * Supplies the whole brand list in one Single. No paging or filter parameters are taken.
     */
    fun getBrandList(): Single<List<Brand>>
}
