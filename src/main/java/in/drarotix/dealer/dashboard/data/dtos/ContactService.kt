/*
 * Holds service contact details plus a visibility flag for each field.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

data class ContactService(
    val emailId: String?,
    val serviceTime: String?,
    val serviceWebsite: String?,
    val isEmailVisible: Boolean = !emailId.isNullOrEmpty(),
    val isServiceTimeVisible: Boolean = !serviceTime.isNullOrEmpty(),
    val isServiceWebsiteVisible: Boolean = !serviceWebsite.isNullOrEmpty()
)
