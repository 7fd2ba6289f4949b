/*
 * Gson maps a reply whose JSON userDetails object lands in the pageModel field.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class ActivatedUserModel(
    @b_2("status")
    val status: String? = "",

    @b_2("message")
    val message: String? = "",

    @b_2("userDetails")
    val pageModel: PageModel?
)
