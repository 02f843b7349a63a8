package app.rating

import io.reactivex.rxjava3.core.Completable

/**
 * Both calls return a Completable that the use cases pass through unchanged.
 */
interface AppRatingRepository {

    fun requestRatingDialog(): Completable

    fun setShouldShow(shouldShow: Boolean): Completable

}
