package errors

import de.draveria.domain.error.ClubError
import kj.r_2
import rx.mapSingleErrors

// Club errors pass through unchanged; all other errors are mapped.
fun <T> r_2<T>.recoverFromError(): r_2<T> = t { error ->
    if (error is ClubError) {
        // Club errors are rewrapped unmapped so callers can still match them.
        r_2.j<T>(error)
    } else {
        r_2.j<T>(error).mapSingleErrors()
    }
}
