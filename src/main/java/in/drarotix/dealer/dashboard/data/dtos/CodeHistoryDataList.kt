/*
 * One Gson-mapped transfer record: who sent and received it, when, and a Long count of keys.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class CodeHistoryDataList(
    @b_2("id")
    val id: Int,
    @b_2("receivedBy")
    val receivedBy: String,
    @b_2("numberOfKeys")
    val numberOfKeys: Long,
    @b_2("transferDate")
    val transferDate: String,
    @b_2("sendBy")
    val sendBy: String
)
