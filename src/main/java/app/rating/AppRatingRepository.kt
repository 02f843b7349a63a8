package app.rating

import io.reactivex.rxjava3.core.Completable as a_2

/**
 * Both calls return an a_2 that the use cases pass through unchanged.
 */
interface AppRatingRepository {

    fun requestRatingDialog(): a_2

    fun setShouldShow(shouldShow: Boolean): a_2

}
