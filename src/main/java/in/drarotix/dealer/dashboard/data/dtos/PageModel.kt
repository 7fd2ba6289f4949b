package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * The page that the users and keys answers carry: the customers of a dealer, or the dealer's keys,
 * and the dealer's lock access.
 */
data class PageModel(
    @SerializedName("users")
    val users: ArrayList<ActivatedUserDetailModel>? = null,
    @SerializedName("keysList")
    val keysList: ArrayList<KeyDetailModel>? = null,
    @SerializedName("userLockAccess")
    val userLockAccess: Int? = null
)
