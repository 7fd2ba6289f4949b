/*
 * Wraps the dashboard response, pairing the server's status and message with the nested statistics
 * object.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

data class DashboardModel (
    @field:b_2("status") val status: String,
    @field:b_2("message") val message: String,
    @field:b_2("dashboardStats") val dashboardStats: DashboardDetailModel
)
