/*
 * Holds a Gson-mapped reply with an optional list of contact service entries, plus its message and
 * status.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as JsonField

data class GetContactServiceModel(
    @field:JsonField("data")
    val data: List<ContactServiceList>?,
    @field:JsonField("message")
    val message:String?=null,
    @field:JsonField("status")
    val status:String?=null,
    val httpStatus: String? = null
)
