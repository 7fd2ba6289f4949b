/*
 * Gson-mapped reply carrying a status string and a mutable message.
 */
package `in`.drarotix.dealer.commondtos

import com.google.gson.annotations.SerializedName as b_2

data class CommonResponseModel(
    @b_2("status")
    val status: String?,
    @b_2("message")
    var message: String?
)
