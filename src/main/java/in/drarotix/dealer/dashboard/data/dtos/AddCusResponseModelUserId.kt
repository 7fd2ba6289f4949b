/*
 * Reply whose unannotated data field still maps to the JSON key data.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class AddCusResponseModelUserId(
  val data: DataModelEnrollCus,
  @b_2("status")
  val status: String? = null,
  @b_2("message")
  val message: String? = null
)
