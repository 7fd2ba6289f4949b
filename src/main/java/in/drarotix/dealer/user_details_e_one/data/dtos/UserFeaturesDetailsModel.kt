/*
 * Describes one feature row: an Int image, its labels, and its on/off state held both as a Boolean
 * and as text, all required.
 */
package `in`.drarotix.dealer.user_details_e_one.data.dtos

data class UserFeaturesDetailsModel(
    val id: Int,
    val image: Int,
    val text: String,
    val serialNumber: Int,
    val setButton: String,
    val removeButton: String,
    val featureOnOffState: Boolean,
    val featureOnOffStateValue: String
)
