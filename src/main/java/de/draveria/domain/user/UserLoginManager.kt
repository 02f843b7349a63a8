package de.draveria.domain.user

/**
 * Implementations hold the logged-in user and login hash in local app state.
 */
interface UserLoginManager {
    /**
     * Saves the User informations in the local app state.
     *
     * @param user A User object, containing data about the logged in user.
     */
    fun saveUser(user: User)

    /**
     * Clears logged in user details from the app state.
     */
    fun clearUser()

    /**
     * Saves loginHash in the local state, overwriting any previous loginHash.
     */
    fun saveLoginHash(loginHash: String)
}
