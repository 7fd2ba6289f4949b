/*
 * Maps one EMI entry read by Gson; the JSON key "loanId" fills the property loan, and "ModifiedAt"
 * only matches with its capital M.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as JsonField

data class GetUserEmiModel(
    @field:JsonField("id")
    val id:Int,
    @field:JsonField("loanId")
    val loan:Int,
    @field:JsonField("emiAmount")
    val emiAmount:Int,
    @field:JsonField("paymentMode")
    val paymentMode:String?=null,
    @field:JsonField("remark")
    val remark:String?=null,
    @field:JsonField("createdAt")
    val createdAt:String?=null,
    @field:JsonField("ModifiedAt")
    val modifiedAt:String?=null
)
