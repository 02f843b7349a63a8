package errors

import de.draveria.domain.error.ClubError
import io.reactivex.rxjava3.core.Single as r_2
import app.rx.mapSingleErrors

// Club errors pass through unchanged; all other errors are mapped.
fun <T : Any> r_2<T>.recoverFromError(): r_2<T> = onErrorResumeNext { error ->
    if (error is ClubError) {
        // Club errors are rewrapped unmapped so callers can still match them.
        r_2.error<T>(error)
    } else {
        r_2.error<T>(error).mapSingleErrors()
    }
}
