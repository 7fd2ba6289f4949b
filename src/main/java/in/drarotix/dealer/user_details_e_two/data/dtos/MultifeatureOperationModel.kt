package `in`.drarotix.dealer.user_details_e_two.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * Answer of users/MultiFeatureOperation (UserDetailE2Api.multifeatureOperation).
 */
data class MultifeatureOperationModel(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?
)
