/*
 * Pairs one loan with its EMI list, read from the case-sensitive JSON key "Emis".
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as JsonField

data class GetUserDetailsModel(
    @field:JsonField("loan")
    val loan:UserLoanModel,
    @field:JsonField("Emis")
    val emis:List<GetUserEmiModel>?=null
)
