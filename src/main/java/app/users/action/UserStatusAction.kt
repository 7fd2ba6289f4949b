/*
 * Sends a user status change request through the UsersListAPI held by the BusyTracker and returns
 * whether the response succeeded; any exception becomes false. The one-letter action code,
 * compared ignoring case, picks which UserAction the tracker's handleResponse receives.
 */
package app.users.action

import app.common.BusyTracker

import android.content.Context

import android.provider.Settings

import `in`.drarotix.dealer.userslist.data.remote.UsersListAPI

import com.google.gson.JsonObject as AppInfo

import status.UserAction

// kind 0 goes through the enterprise endpoint; action is a one-letter code for the status change.
class UserStatusAction(
    val kind: Int,
    val repository: BusyTracker,
    val userCode: String,
    val device: AppInfo,
    val action: String
) {
    suspend fun run(): Boolean {
        return try {
            when (kind) {
                0 -> {
                    // On the enterprise path only U is reported, as UNLOCK_USER, and R, as
                    // REMOVE_USER. Other codes still send the request but call no handler.
                    val token = Settings.Secure.getString((repository.context as Context).contentResolver, Settings.Secure.ANDROID_ID)
                    val response = (repository.api as UsersListAPI).enterpriseUnlockUser(userCode, device, token)
                    if (action.equals("U", ignoreCase = true)) repository.handleResponse(response, UserAction.UNLOCK_USER)
                    if (action.equals("R", ignoreCase = true)) repository.handleResponse(response, UserAction.REMOVE_USER)
                    response.isSuccessful
                }
                else -> {
                    val token = Settings.Secure.getString((repository.context as Context).contentResolver, Settings.Secure.ANDROID_ID)
                    // Here A also maps to ACTIVATE and D to DEACTIVATE. For example, action "d"
                    // sends unlockUser and reports DEACTIVATE, while an unknown code such as "X"
                    // reports nothing.
                    val response = (repository.api as UsersListAPI).unlockUser(userCode, device, token)
                    if (action.equals("U", ignoreCase = true)) repository.handleResponse(response, UserAction.UNLOCK_USER)
                    if (action.equals("R", ignoreCase = true)) repository.handleResponse(response, UserAction.REMOVE_USER)
                    if (action.equals("A", ignoreCase = true)) repository.handleResponse(response, UserAction.ACTIVATE)
                    if (action.equals("D", ignoreCase = true)) repository.handleResponse(response, UserAction.DEACTIVATE)
                    response.isSuccessful
                }
            }
        } catch (_: Exception) {
            false
        }
    }
}
