/*
 * Gson response wrapper for login: status, message and the dealer record, with absent keys staying
 * null.
 */
package `in`.drarotix.dealer.auth.data.dtos

import com.google.gson.annotations.SerializedName

data class LoginModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("dealer") val dealer: LoginUserModel? = null
)
