/*
 * Flat record of one contact entry, with every field optional and defaulted.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

data class ContactServiceList(
    val id: Int = 0,
    val phone: String? = null,
    val emailId: String? = null,
    val serialNo: String? = null,
    val isCallActive: String? = null,
    val isWhatsappActive: String? = null,
    val serviceTime: String? = null,
    val serviceWebsite: String? = null
)
