/*
 * Gson-mapped record of a named URL with its type, app URL and QR URL; every field is nullable.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class AppShareData(
    @b_2("id")
    val id: Int? = null,
    @b_2("urlName")
    val urlName: String? = null,
    @b_2("urlType")
    val urlType: String? = null,
    @b_2("appUrl")
    val appUrl: String? = null,
    @b_2("qrUrl")
    val qrUrl: String? = null,
    @b_2("active")
    val active: Int? = null
)
