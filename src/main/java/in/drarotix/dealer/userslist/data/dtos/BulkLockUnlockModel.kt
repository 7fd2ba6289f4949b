/*
 * Gson-mapped reply for a user action: message, status and HTTP status strings, plus a data block
 * that holds the list of users the action failed for.
 */
package `in`.drarotix.dealer.userslist.data.dtos

import com.google.gson.annotations.SerializedName

data class BulkLockUnlockModel(
    val value: String? = null,
    @SerializedName("data")
    val data: UnLockDataModel? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("httpStatus")
    val httpStatus: String? = null
) {

    constructor(userList: List<String>) : this(null, null, null)
}
