/*
 * Dealer profile that Gson fills from the login response's dealer object, binding each property
 * through @SerializedName to the JSON key of the same name.
 */
package `in`.drarotix.dealer.auth.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent JSON keys yield null; profileImage alone has no default,
 * so Kotlin callers constructing this class must pass it explicitly.
 */
data class LoginUserModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("dealerCode") val dealerCode: String? = null,
    @SerializedName("shop") val shop: String? = null,
    @SerializedName("distributorId") val distributorId: Int? = null,
    @SerializedName("distributorName") val distributorName: String? = null,
    @SerializedName("fala") val fala: Int? = null,
    @SerializedName("mobileSafe") val mobileSafe: Int? = null,
    @SerializedName("nfplFlag") val nfplFlag: String? = null,
    @SerializedName("visibility") val visibility: Int? = null,
    @SerializedName("authentication") val authentication: Int? = null,
    @SerializedName("userLockAccess") val userLockAccess: Int? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("profileImage") val profileImage: String?,
    @SerializedName("active") val active: Int? = null
)
