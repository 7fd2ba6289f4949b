package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * Answer of dealers/getDealerNotification/{topic}: the dealer's notifications in data.
 */
data class NotificationResponse(
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("data")
    val data: List<NotificationItem>? = null
)
