/*
 * Holds one loan record as Gson reads it from JSON, with each property bound by its SerializedName
 * key rather than its Kotlin name, so the JSON key "id" fills idOfGetLoanUser. Every property is
 * nullable and defaults to null, so a key missing from the JSON leaves that property null.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * Amounts are mixed: productPrice, dueAmount and penaltyAmount are Strings, while downPayment,
 * loanAmount and actualEMI are Ints, so callers must convert before doing arithmetic across them.
 */
data class UserLoanModel(
    @SerializedName("id") val idOfGetLoanUser: Int? =null,
    @SerializedName("productName") val productName: String? =null,
    @SerializedName("userId") val userId: Int? =null,
    @SerializedName("productPrice") val productPrice: String? =null,
    @SerializedName("downPayment") val downPayment: Int? =null,
    @SerializedName("loanAmount") val loanAmount: Int? =null,
    @SerializedName("noOfEmi") val noOfEmi: Int? =null,
    @SerializedName("intrestInPrct") val intrestInPrct: Float? =null,
    @SerializedName("proessingFees") val proessingFees: Int? =null,
    @SerializedName("actualEMI") val actualEMI: Int? =null,
    @SerializedName("userImage") val userImage: String?=null,
    @SerializedName("userImagePath") val userImagePath: String?=null,
    @SerializedName("aadharFrontImage") val aadharFrontImage: String?=null,
    @SerializedName("aadharFrontImagePath") val aadharFrontImagePath: String?=null,
    @SerializedName("aadharbackImage") val aadharbackImage: String?=null,
    @SerializedName("aadharbacktImagePath") val aadharbacktImagePath: String?=null,
    @SerializedName("firstEMIDate") val firstEMIDate: String?=null,
    @SerializedName("createdAt") val createdAt: String?=null,
    @SerializedName("modifiedAt") val modifiedAt: String?=null,
    @SerializedName("dueAmount") val dueAmount: String?=null,
    @SerializedName("penaltyAmount") val penaltyAmount: String?=null,
    @SerializedName("emiType") val emiType: String?=null,
    @SerializedName("autoLock") val autoLock: String?=null,
    @SerializedName("autoReminder") val autoReminder: String?=null,



    )
