/*
 * Wraps the user details found under JSON key "data" with an id, status and message; only message
 * is var, so it alone can be reassigned.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as JsonField

data class GetUserModel(
    @field:JsonField("data")
    val getUserDetailsModel: GetUserDetailsModel,
    @field:JsonField("id")
    val id: Int?,
    @field:JsonField("message")
    var message: String?,
    @field:JsonField("status")
    val status: String?
)
