package app.recentlyviewed3

/**
 * Backs DismissRvpTooltipUseCase and ObserveRvpTooltipUseCase, one method for each.
 */
interface RvpTooltipRepository {
    fun markTooltipShown(): kj.a_2

    fun isTooltipShown(): kj.r_2<Boolean>
}
