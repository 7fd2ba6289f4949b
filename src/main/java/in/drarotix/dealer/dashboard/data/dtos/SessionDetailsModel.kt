/*
 * Gson fills this immutable record of one session from JSON, binding each property to the key
 * named in its annotation.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class SessionDetailsModel(
    @b_2("id") val id: Int,
    @b_2("sessionDateTime") val sessionDateTime: String,
    @b_2("sessionDeviceName") val sessionDeviceName: String,
    @b_2("sessionIp") val sessionIp: String,
    @b_2("sessionToken") val sessionToken: String,
    @b_2("isSessionActive") val isSessionActive: Int
)
