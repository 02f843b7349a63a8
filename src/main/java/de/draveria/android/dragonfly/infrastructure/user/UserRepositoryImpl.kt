/*
 * Implements the user authentication repository on top of a Retrofit product API and a session
 * store. Each network call (login, register, logout, password reset, fetching the current user)
 * converts its HTTP outcome into a Result, so callers get failures as values. Successful bodies
 * update both userFlow and the persisted user. Error bodies are parsed for the first server
 * message, falling back to the raw text. getAccessToken lazily creates and stores an anonymous
 * token the first time it is read.
 */
package de.draveria.android.dragonfly.infrastructure.user

import app.auth.UserAuthRepository
import uuid.ClockModel
import time.TimeProvider
import de.draveria.android.dragonfly.domain.error.ErrorResponse
import de.draveria.android.dragonfly.domain.error.NetworkException
import de.draveria.android.dragonfly.domain.error.RemoteServiceHttpException
import de.draveria.android.dragonfly.domain.error.UnexpectedException
import de.draveria.android.dragonfly.domain.user.User
import de.draveria.android.dragonfly.domain.user.UserAuthorization
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import shop.network.api.ProductApi
import user.settings.UserSessionStore
import java.io.IOException

class UserRepositoryImpl(
    private val apiInterface: ProductApi,
    private val repositoryPersistence: UserSessionStore,
    private val uuidGenerator: ClockModel,
    private val timeProvider: TimeProvider,
) : UserAuthRepository {

    /**
     * Seeded with the user the session store already holds, or null, so observers see the last
     * session before any call; each method that changes the signed-in user writes this flow and
     * the store together.
     */
    override val userFlow: MutableStateFlow<User?> = MutableStateFlow(repositoryPersistence.user)

    override fun getAccessToken(): String {
        val accessToken = repositoryPersistence.accessToken
        return if (accessToken == null) {
            // No stored token yet: create and persist an anonymous one
            val newAccessToken = "anon_${uuidGenerator.generateUuid()}-${timeProvider.now()}"
            repositoryPersistence.accessToken = newAccessToken
            newAccessToken
        } else {
            accessToken
        }
    }

    /**
     * Only a successful response clears the user; on any failure the local session is kept
     * unchanged.
     */
    override suspend fun logout(): Result<Unit> = try {
        val response = apiInterface.logoutCustomer()
        if (response.isSuccessful) {
            userFlow.value = null
            repositoryPersistence.user = null

            Result.success(Unit)
        } else {
            // A failed response with no error body throws UnexpectedException, which the final
            // catch turns into Result.failure carrying that exception.
            val error = response.errorBody() ?: throw UnexpectedException()
            // string() consumes the response body, so it is read once into errorBody and reused
            // for both the JSON parse and the fallback.
            val errorBody = error.string()
            val errorMessage = try {
                // Keeps only the first message of ErrorResponse.errors; an empty list makes
                // first() throw, and that, like malformed JSON, falls back to the raw body text.
                Json.decodeFromString(ErrorResponse.serializer(), errorBody).errors.first()
            } catch (e: Exception) {
                errorBody
            }
            Result.failure(
                RemoteServiceHttpException(responseCode = response.code(), body = errorMessage),
            )
        }
    } catch (e: HttpException) {
        // Catch order matters: HttpException and IOException are mapped to domain errors first,
        // and the last catch passes any other exception through unchanged.
        Result.failure(RemoteServiceHttpException(responseCode = e.code(), body = e.message()))
    } catch (e: IOException) {
        Result.failure(NetworkException())
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun register(
        email: String,
        password: String,
        subscribeToNewsletter: Boolean,
    ): Result<Unit> {
        // The newsletter choice travels in the same UserAuthorization payload as the credentials.
        val authorization = UserAuthorization(
            email = email,
            password = password,
            isNewsletterSubscribed = subscribeToNewsletter,
        )
        return try {
            val response = apiInterface.registerCustomer(authorization)
            if (response.isSuccessful) {
                // A successful status with no body still counts as failure, reported with the
                // status code and status message instead of an error body.
                val user = response.body()
                if (user != null) {
                    userFlow.value = user
                    repositoryPersistence.user = user

                    Result.success(Unit)
                } else {
                    Result.failure(
                        RemoteServiceHttpException(
                            responseCode = response.code(),
                            body = response.message(),
                        ),
                    )
                }
            } else {
                // Same error-body handling as logout: first server message, otherwise the raw
                // text.
                val error = response.errorBody() ?: throw UnexpectedException()
                val errorBody = error.string()
                val errorMessage = try {
                    Json.decodeFromString(ErrorResponse.serializer(), errorBody).errors.first()
                } catch (e: Exception) {
                    errorBody
                }
                Result.failure(
                    RemoteServiceHttpException(responseCode = response.code(), body = errorMessage),
                )
            }
        } catch (e: HttpException) {
            Result.failure(RemoteServiceHttpException(responseCode = e.code(), body = e.message()))
        } catch (e: IOException) {
            Result.failure(NetworkException())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun requestPasswordReset(email: String): Result<Unit> {
        // The reset endpoint reuses UserAuthorization, so the password is sent as an empty string
        // with just the email filled in.
        val authorization = UserAuthorization(
            email = email,
            password = "",
        )
        return try {
            val response = apiInterface.resetPassword(authorization)
            if (response.isSuccessful) {
                // Success leaves userFlow and the store untouched, since a reset request does not
                // change the session.
                Result.success(Unit)
            } else {
                val error = response.errorBody() ?: throw UnexpectedException()
                val errorBody = error.string()
                val errorMessage = try {
                    Json.decodeFromString(ErrorResponse.serializer(), errorBody).errors.first()
                } catch (e: Exception) {
                    errorBody
                }
                Result.failure(
                    RemoteServiceHttpException(responseCode = response.code(), body = errorMessage),
                )
            }
        } catch (e: HttpException) {
            Result.failure(RemoteServiceHttpException(responseCode = e.code(), body = e.message()))
        } catch (e: IOException) {
            Result.failure(NetworkException())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun login(email: String, password: String): Result<Unit> {
        val authorization = UserAuthorization(
            email = email,
            password = password,
        )
        return try {
            // Same response handling as register, minus the newsletter flag.
            val response = apiInterface.loginCustomer(authorization)
            if (response.isSuccessful) {
                val user = response.body()
                if (user != null) {
                    // The returned user replaces the current one in both the flow and the store.
                    userFlow.value = user
                    repositoryPersistence.user = user

                    Result.success(Unit)
                } else {
                    Result.failure(
                        RemoteServiceHttpException(
                            responseCode = response.code(),
                            body = response.message(),
                        ),
                    )
                }
            } else {
                val error = response.errorBody() ?: throw UnexpectedException()
                val errorBody = error.string()
                val errorMessage = try {
                    Json.decodeFromString(ErrorResponse.serializer(), errorBody).errors.first()
                } catch (e: Exception) {
                    errorBody
                }
                Result.failure(
                    RemoteServiceHttpException(responseCode = response.code(), body = errorMessage),
                )
            }
        } catch (e: HttpException) {
            Result.failure(RemoteServiceHttpException(responseCode = e.code(), body = e.message()))
        } catch (e: IOException) {
            Result.failure(NetworkException())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike the other calls it returns the User itself, and it is the only one that clears the
     * session on error: in each of the three error paths, when the status classifies as
     * Unauthorized, the stored user and userFlow are reset to null.
     */
    override suspend fun fetchCurrentUser(): Result<User> = try {
        val response = apiInterface.getCustomerInfo()
        if (response.isSuccessful) {
            val user = response.body()
            if (user != null) {
                userFlow.value = user
                repositoryPersistence.user = user

                Result.success(user)
            } else {
                // The error is built first so its httpStatusCode classification, derived from the
                // response code, can decide whether to drop the session.
                val error = RemoteServiceHttpException(
                    responseCode = response.code(),
                    body = response.message(),
                )
                if (error.httpStatusCode == RemoteServiceHttpException.HttpStatusCode.Unauthorized) {
                    repositoryPersistence.user = null
                    userFlow.value = null
                }

                Result.failure(error)
            }
        } else {
            val error = response.errorBody() ?: throw UnexpectedException()
            val errorBody = error.string()
            val errorMessage = try {
                Json.decodeFromString(ErrorResponse.serializer(), errorBody).errors.first()
            } catch (e: Exception) {
                errorBody
            }
            val serviceError = RemoteServiceHttpException(
                responseCode = response.code(),
                body = errorMessage,
            )
            // A rejected session found in the error response clears the cached user, so userFlow
            // observers see the user signed out.
            if (serviceError.httpStatusCode == RemoteServiceHttpException.HttpStatusCode.Unauthorized) {
                repositoryPersistence.user = null
                userFlow.value = null
            }

            Result.failure(serviceError)
        }
    } catch (e: HttpException) {
        // Exceptions carrying a status code go through the same Unauthorized check as error
        // responses.
        val error = RemoteServiceHttpException(responseCode = e.code(), body = e.message())
        if (error.httpStatusCode == RemoteServiceHttpException.HttpStatusCode.Unauthorized) {
            repositoryPersistence.user = null
            userFlow.value = null
        }

        Result.failure(error)
    } catch (e: IOException) {
        // Network failures do not clear the session, so the cached user remains available while
        // offline.
        Result.failure(NetworkException())
    } catch (e: Exception) {
        Result.failure(e)
    }
}
