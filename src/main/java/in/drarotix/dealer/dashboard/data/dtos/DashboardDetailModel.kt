/*
 * Holds the dashboard statistics object that Gson fills from JSON. Each property is mapped to the
 * key in its b_2 annotation, which is Gson's SerializedName imported under that alias. Counts
 * arrive as Int, text arrives as String, and session entries and advert strings arrive as lists.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

data class DashboardDetailModel (
    @field:b_2("users") val users: Int,
    @field:b_2("totalKeys") val totalKeys: Int,
    @field:b_2("usedKeys") val usedKeys: Int,
    @field:b_2("balancedKeys") val balancedKeys: Int,
    @field:b_2("dealerQRImage") val dealerQRImage: String,
    @field:b_2("totalActiveUser") val totalActiveUser: Int,
    @field:b_2("activeCountToday") val activeCountToday: Int,
    @field:b_2("totalPendingUser") val totalPendingUser: Int,
    @field:b_2("lockedDevices") val lockedDevices: Int,
    @field:b_2("totalUserRemoved") val totalUserRemoved: Int,
    @field:b_2("totalUnlockedUser") val totalUnlockedUser: Int,
    @field:b_2("appVersion") val appVersion: String,
    @field:b_2("appDownloadUrl") val appDownloadUrl: String,
    @field:b_2("totalActiveDealerLogin") val totalActiveDealerLogin: Int,
    @field:b_2("sessionDetails") val sessionDetails: List<SessionDetailsModel>,
    @field:b_2("userLockAccess") val userLockAccess: Int,
    @field:b_2("advList") val advList: ArrayList<String>,
    @field:b_2("terms") val terms: String,
    @field:b_2("active") val active: Int,
    @field:b_2("dealerprofileimg") val dealerprofileimg: String,
    @field:b_2("dealerFeatures") val dealerFeatures: Int,
)
