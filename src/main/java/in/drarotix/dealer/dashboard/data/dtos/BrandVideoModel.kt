/*
 * Gson reply whose videos list may be null and may also hold null entries.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class BrandVideoModel(
    @b_2("status")
    val status: String? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("videos")
    val videos: List<BrandVideoDetailModel?>? = null
)
