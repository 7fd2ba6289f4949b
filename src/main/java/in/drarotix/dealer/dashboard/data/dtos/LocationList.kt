package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * One place where the customer's phone was seen, with the date it was recorded.
 */
data class LocationList(
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("activationDate")
    val activationDate: String? = null
)
