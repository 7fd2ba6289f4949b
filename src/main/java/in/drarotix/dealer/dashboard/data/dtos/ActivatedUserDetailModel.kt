/*
 * Holds one user record as Gson reads it from JSON, with contact, device, loan, EMI, location and
 * lock-setting fields, and implements Serializable so the whole object can go through Java
 * serialization. Gson matches each field to the JSON key in its SerializedName. Fields without
 * that annotation, isChecked and locationList, are matched by their own field names. Every
 * property is a mutable var, so any holder of the object can change it after parsing.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can then start from these defaults and overwrite only the keys present in the JSON. A key that
 * is missing keeps its default, so most strings read as "" and most numbers as null. dealerCode
 * instead keeps the four-letter text "null", not a Kotlin null. Keys and property names differ in
 * places; for example, the key imeiDeviceId2 fills imeiOrDeviceId2, while imeiDeviceId fills a
 * separate property.
 */
data class ActivatedUserDetailModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("phone")
    var phone: String? = "",
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("dealerId")
    var dealerId: Int? = null,
    @SerializedName("dealerCode")
    var dealerCode: String = "null",
    @SerializedName("keyCode")
    var keyCode: String? = "",
    @SerializedName("loanId")
    var loanId: String? = "",
    @SerializedName("userAgent")
    var userAgent: String? = "",
    @SerializedName("imeiOrDeviceId")
    var imeiOrDeviceId: String? = "",
    @SerializedName("fcmToken")
    var fcmToken: String? = "",
    @SerializedName("activationDate")
    var activationDate: String? = "",
    @SerializedName("deActivationDate")
    var deActivationDate: String? = "",
    @SerializedName("visibility")
    var visibility: Int? = null,
    @SerializedName("authentication")
    var authentication: Int? = null,
    @SerializedName("authenticationStatus")
    var authenticationStatus: String? = "",
    @SerializedName("registrationFlag")
    var registrationFlag: String? = "",
    @SerializedName("claimed")
    var claimed: String? = "",
    @SerializedName("claimStatus")
    var claimStatus: String? = "",
    @SerializedName("latitude")
    var latitude: String? = "",
    @SerializedName("longitude")
    var longitude: String? = "",
    @SerializedName("validationKey")
    var validationKey: String? = "",
    @SerializedName("contactNo")
    var contactNo: String? = "",
    @SerializedName("userloanId")
    var userloanId: Int? = null,
    @SerializedName("carrier")
    var carrier: String? = "",
    @SerializedName("gsfId")
    var gsfId: String? = "",
    @SerializedName("carrier2")
    var carrier2: String? = "",
    @SerializedName("contactNo2")
    var contactNo2: String? = "",
    @SerializedName("imeiDeviceId2")
    var imeiOrDeviceId2: String? = "",
    @SerializedName("reInstalledByZT")
    var reInstalledByZT: String? = "",
    @SerializedName("isActive")
    var isActive: String? = "",
    @SerializedName("passwordByDealer")
    var passwordByDealer: String? = "",
    @SerializedName("authenticationFeedbackId")
    var authenticationFeedbackId: String? = "",
    @SerializedName("authenticationFeedback")
    var authenticationFeedback: String? = "",
    @SerializedName("appShareFlag")
    var appShareFlag: String? = "",
    @SerializedName("imeiDeviceId")
    var imeiDeviceId: String? = "",
    @SerializedName("actualEmi")
    var actualEmi: Long? = null,
    @SerializedName("firstEmiDate")
    var firstEmiDate: String? = "",
    @SerializedName("userImage")
    var userImage: String? = "",
    var isChecked: Boolean = false,
    var locationList : ArrayList<LocationList>? = null,

    @SerializedName("altPhoneNo")
    var altPhoneNo: String? = "",
    @SerializedName("tv")
    var tv: Int? = null,
    @SerializedName("contactfetchdate")
    var contactfetchdate: String? = "",
    @SerializedName("callLock")
    var callLock: String? = "",
    @SerializedName("fetchLocation")
    var fetchLocation: String? = "",
    @SerializedName("appControll")
    var appControll: String? = "",
    @SerializedName("cameraLock")
    var cameraLock: String? = "",
    @SerializedName("appHide")
    var appHide: String? = "",
    @SerializedName("activate")
    var activate: String? = "",
): Serializable
