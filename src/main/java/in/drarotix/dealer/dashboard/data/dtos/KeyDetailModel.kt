/*
 * Describes one key with its activation value, admin, distributor, dealer and user ids, and two
 * transfer dates.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor, and fields absent from the
 * JSON stay null or an empty string.
 */
data class KeyDetailModel(
    @field:JsonField("id")
    var id:Int?=null,
    @field:JsonField("keyCode")
    var keyCode:String?="",
    @field:JsonField("activation")
    var activation:Int?=null,
    @field:JsonField("adminId")
    var adminId:Int?=null,
    @field:JsonField("distributorId")
    var distributorId:Int?=null,
    @field:JsonField("distXferDate")
    var distXferDate:String?="",
    @field:JsonField("dealerId")
    var dealerId:Int?=null,
    @field:JsonField("dlrXferDate")
    var dlrXferDate :String?="",
    @field:JsonField("userId")
    var userId:Int?=null
)
