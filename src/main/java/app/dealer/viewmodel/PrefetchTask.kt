/*
 * Sends the given JSON login request through the view model's repository inside a suspending call.
 */
package app.dealer.viewmodel

import com.google.gson.JsonObject as AppInfo

suspend fun DealerViewModel.prefetch(loginRequest: AppInfo) {
    repository.login(loginRequest)
}
