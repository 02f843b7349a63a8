/*
 * Translates throwables from Rx streams into the app's own error types, so callers can branch on a
 * small set of classes. The two stream extensions replace any upstream error with the result of
 * mapError via onErrorResumeNext and leave successful values untouched. mapError checks its cases
 * in order, so the first matching type wins.
 */
package app.rx

import app.core.mvi.unwrapCompositeException
import de.draveria.shared.data.entity.api.ApiErrorResponse
import de.draveria.shared.domain.base.exceptions.ConversionError
import de.draveria.shared.domain.base.exceptions.GenericError
import de.draveria.shared.domain.base.exceptions.HttpNotFoundError
import de.draveria.shared.domain.base.exceptions.MappedError
import de.draveria.shared.domain.base.exceptions.NetworkError
import de.draveria.shared.domain.base.exceptions.NoConnectionError
import de.draveria.shared.domain.base.exceptions.ValidationError
import com.google.gson.Gson
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

/**
 * Falls back to toString, which includes the class name, when no localized message exists.
 */
private fun Throwable.getMessageOrDefault(): String {
    return this.localizedMessage ?: this.toString()
}

fun Completable.mapCompletableErrors(): Completable {
    return this.onErrorResumeNext { error -> Completable.error(error.mapError()) }
}

fun <T : Any> Single<T>.mapSingleErrors(): Single<T> {
    return this.onErrorResumeNext { error -> Single.error(error.mapError()) }
}

/**
 * Maps errors, including [CompositeException]s, to more meaningful Exceptions used in the App
 */
fun Throwable.mapError(): Throwable {
    val newException = when {

        this is IOException || this is NoConnectionError -> NetworkError(
            getMessageOrDefault()
        )
        this is IllegalStateException -> ConversionError(getMessageOrDefault())
        this is HttpException -> {
            when {
                // A 404 status becomes HttpNotFoundError before any body parsing is attempted.
                this.response()?.code() == 404 -> HttpNotFoundError(this.getMessageOrDefault())
                else -> {
                    try {
                        // For other HTTP codes the error body is parsed as ApiErrorResponse and
                        // its first message becomes a ValidationError. A missing body, an empty
                        // errors list or a parse exception all fall through to ConversionError.
                        this.response()?.errorBody()?.string()?.let { errorBody ->
                            val errors = Gson().fromJson(errorBody, ApiErrorResponse::class.java).errors
                            // TODO: how to handle multiple error messages?
                            errors.firstOrNull()?.let { ValidationError(it) }
                        }
                    } catch (e: Exception) {
                        null
                    } ?: ConversionError(getMessageOrDefault())
                }
            }
        }
        this is MappedError -> this
        this is NetworkError -> this
        this is CompositeException -> {
            // A composite holding at least one MappedError is returned whole, leaving its inner
            // errors for downstream handling. Otherwise the message of the unwrapped cause becomes
            // a GenericError.
            val mappedExceptions = exceptions.filterIsInstance<MappedError>()
            if (mappedExceptions.isNotEmpty()) {
                this
            } else {
                val cause = this.unwrapCompositeException()
                GenericError(cause.getMessageOrDefault())
            }
        }
        else -> GenericError(getMessageOrDefault())
    }
    return newException
}
