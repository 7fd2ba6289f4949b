/*
 * Sends one app-removal or bulk lock/unlock request through the UsersListAPI held by the
 * BusyTracker and passes the response to the tracker's handler. It returns whether the response
 * reported success. run is a suspend function, so it must be called from a coroutine.
 */
package app.users.action

import app.common.BusyTracker

import android.content.Context

import android.provider.Settings

import `in`.drarotix.dealer.userslist.data.remote.UsersListAPI

import com.google.gson.JsonObject as AppInfo

import status.UserAction

// kind 0 is a bulk lock/unlock, 1 an enterprise app removal, anything else a plain app removal.
class RemoveAppAction(
    val kind: Int,
    val repository: BusyTracker,
    val appId: String,
    val device: AppInfo
) {
    suspend fun run(): Boolean {
        return try {
            when (kind) {
                0 -> {
                    // The bulk path sends no device ID token and reports through the static
                    // handleBulkResponse rather than the instance handleResponse.
                    val response = (repository.api as UsersListAPI).bulkLockUnlock(device, appId)
                    BusyTracker.handleBulkResponse(repository, response)
                    response.isSuccessful
                }
                1 -> {
                    // The Android device ID from secure settings is sent as the token. If
                    // repository.context is not a Context, the cast throws and run returns false.
                    val token = Settings.Secure.getString((repository.context as Context).contentResolver, Settings.Secure.ANDROID_ID)
                    val response = (repository.api as UsersListAPI).enterpriseRemoveApp(appId, device, token)
                    repository.handleResponse(response, UserAction.REMOVE_SUCCESS)
                    response.isSuccessful
                }
                else -> {
                    val token = Settings.Secure.getString((repository.context as Context).contentResolver, Settings.Secure.ANDROID_ID)
                    val response = (repository.api as UsersListAPI).removeApp(appId, device, token)
                    repository.handleResponse(response, UserAction.REMOVE_SUCCESS)
                    response.isSuccessful
                }
            }
        } catch (_: Exception) {
            // Any exception, such as a failed cast or a call error, becomes false.
            false
        }
    }
}
