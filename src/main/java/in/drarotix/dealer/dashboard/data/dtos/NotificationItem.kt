package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One dealer notification (offer); passed to the detail screen as a Serializable argument.
 */
data class NotificationItem(
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("image")
    val image: String? = null,
    @field:SerializedName("createdAt")
    val createdAt: String? = null
) : Serializable
