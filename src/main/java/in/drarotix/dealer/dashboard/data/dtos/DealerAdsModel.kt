/*
 * Models a dealer advert response. The outer class holds the status, the message and the HTTP
 * status as text, and it nests one Data record.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class DealerAdsModel (
    @field:b_2("data") val `data`: Data,
    @field:b_2("message") val message: String,
    @field:b_2("status") val status: String,
    @field:b_2("httpStatus") val httpStatus: String
) {
    /**
     * Holds the advert's ids, image name and path, message, and timestamps. The timestamps stay as
     * raw strings, because nothing here parses them into dates.
     */
    data class Data(
        @field:b_2("id") val id: Int,
        @field:b_2("dealerId") val dealerId: Int,
        @field:b_2("image") val image: String,
        @field:b_2("imagePath") val imagePath: String,
        @field:b_2("message") val message: String,
        @field:b_2("createdAt") val createdAt: String,
        @field:b_2("modifiedAt") val modifiedAt: String
    )
}
