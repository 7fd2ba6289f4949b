/*
 * Holds one EMI entry; dates and amount stay as text, and the paid-button visibility defaults to
 * false rather than null.
 */
package `in`.drarotix.dealer.user_details_e_one.data.dtos

data class EmiManagementModel(
    val emiNumber: Int? = null,
    val emiDate: String? = null,
    val status: String? = null,
    val emiAmount: String? = null,
    val paidDate: String? = null,
    val markAsPaidButtonVisibility: Boolean? = false
)
