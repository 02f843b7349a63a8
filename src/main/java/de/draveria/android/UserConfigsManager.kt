/*
 * Issues two asynchronous requests through the API client's service and turns their results into
 * event-bus posts. fetchUserConfigs posts a sticky UserConfigEvent with the returned config and
 * passes the same config to IdentityManager. It does so only the first time a config arrives for
 * this instance, guarded by configLoaded. fireUserAuthStateCall posts UserLoggedOutEvent only when
 * the returned user reports not being logged in. A failure of either request is only logged:
 * nothing is posted and no state changes.
 */
package de.draveria.android

import android.content.Context
import de.draveria.android.data.entity.UserDto
import de.draveria.android.data.entity.dto.UserConfigDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.android.domain.authentication.IdentityManager
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.logger.Log
import de.draveria.android.transport.UserConfigEvent
import de.draveria.android.transport.UserLoggedOutEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserConfigsManager(private val mContext: Context, private val apiClient: ApiClient) {

    /**
     * Set once the first config has been posted and never reset, so later successful fetches on
     * this instance are ignored.
     */
    private var configLoaded = false

    fun fetchUserConfigs() {
        apiClient.getApiService().getUserConfig().enqueue(object : Callback<ApiResponse<UserConfigDto>> {
            override fun onResponse(call: Call<ApiResponse<UserConfigDto>>, response: Response<ApiResponse<UserConfigDto>>) {
                val apiResponse = response.a()
                // A null body, null metadata or an already loaded config skips both the event and
                // the IdentityManager update.
                if (apiResponse?.getMetadata() != null && !configLoaded) {
                    apiResponse.getMetadata()?.let {
                        EventBusWrapper.getInstance().postSticky(UserConfigEvent(it))
                        configLoaded = true
                    }
                    val identityManager = IdentityManager.getInstance(mContext)
                    identityManager.setUserConfig(apiResponse.getMetadata())
                }
            }

            override fun onFailure(call: Call<ApiResponse<UserConfigDto>>, t: Throwable) {
                Log.debug(TAG, "Missing user configuration!!!")
            }
        })
    }

    fun fireUserAuthStateCall() {
        apiClient.getApiService().getUserAuthState().enqueue(object : Callback<ApiResponse<UserDto>> {
            override fun onResponse(call: Call<ApiResponse<UserDto>>, response: Response<ApiResponse<UserDto>>) {
                val apiResponse = response.a()
                // A missing body or user, or a user who is still logged in, posts nothing.
                if (apiResponse != null && apiResponse.getMetadata() != null && !apiResponse.getMetadata().isLoggedIn()) {
                    EventBusWrapper.getInstance().postSticky(UserLoggedOutEvent)
                }
            }

            override fun onFailure(call: Call<ApiResponse<UserDto>>, t: Throwable) {
                Log.debug(TAG, "Auth state call failed!")
            }
        })
    }

    companion object {

        private val TAG = UserConfigsManager::class.java .getSimpleName()
    }
}
