package errors

import de.draveria.domain.error.ClubError
import io.reactivex.rxjava3.core.Single
import app.rx.mapSingleErrors

// Club errors pass through unchanged; all other errors are mapped.
fun <T : Any> Single<T>.recoverFromError(): Single<T> = onErrorResumeNext { error ->
    if (error is ClubError) {
        // Club errors are rewrapped unmapped so callers can still match them.
        Single.error<T>(error)
    } else {
        Single.error<T>(error).mapSingleErrors()
    }
}
