/*
 * Gson reads a session-termination reply into this model; each field defaults to null, so absent
 * JSON keys stay null.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class TerminateDealerSessionModel(
    @b_2("status") var status: String? = null,
    @b_2("message") var message: String? = null,
    @b_2("httpStatus") var httpStatus: String? = null
)
