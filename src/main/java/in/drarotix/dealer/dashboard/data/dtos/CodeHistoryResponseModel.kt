/*
 * Gson reply wrapping a list of CodeHistoryDataList records, with non-null status and message.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class CodeHistoryResponseModel(
    @b_2("data")
    val data: List<CodeHistoryDataList>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
)
