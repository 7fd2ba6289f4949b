package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * Answer of dealers/getRunningAppQrUrl/AppShare: the app's link and its QR image in data.
 */
data class RunningAppQRURLModel(
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("data")
    val data: AppShareData? = null
)
