package app.brands

import io.reactivex.rxjava3.core.Single as r_2

interface BrandRepository {
    /**
     * Supplies the whole brand list in one r_2. No paging or filter parameters are taken.
     */
    fun getBrandList(): r_2<List<Brand>>
}
