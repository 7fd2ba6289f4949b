/*
 * Gson-mapped brand video entry; every field defaults to null.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class BrandVideoDetailModel(
    @b_2("id")
    val id: Int? = null,
    @b_2("brandName")
    val brandName: String? = null,
    @b_2("url")
    val url: String? = null,
    @b_2("createdAt")
    val createdAt: String? = null,
    @b_2("modifiedAt")
    val modifiedAt: Any? = null
)
