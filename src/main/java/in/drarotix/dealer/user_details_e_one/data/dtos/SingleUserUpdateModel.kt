/*
 * Wraps one activated-user record with the response's message and status strings, read by Gson
 * through the aliased SerializedName keys.
 */
package `in`.drarotix.dealer.user_details_e_one.data.dtos

import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import com.google.gson.annotations.SerializedName as JsonKey

data class SingleUserUpdateModel(
    @field:JsonKey(value = "data")
    val data: ActivatedUserDetailModel? = null,
    @field:JsonKey(value = "message")
    val message: String? = null,
    @field:JsonKey(value = "status")
    val status: String? = null,
    @field:JsonKey(value = "httpStatus")
    val httpStatus: String? = null
)
