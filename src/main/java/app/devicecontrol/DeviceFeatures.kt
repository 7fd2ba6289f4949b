package app.devicecontrol

import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel

/**
 * The device feature rows of a customer, one per Y/N field the server sends in
 * ActivatedUserDetailModel. A row's on/off state is that field's value; its set button is "Y"
 * and its remove button "N", the values a change sends for the field named by [key].
 */
object DeviceFeatures {

    /** Row id to the server field it shows. */
    private val keys = linkedMapOf(
        1 to "callLock",
        2 to "cameraLock",
        3 to "appHide",
        4 to "appControll",
        5 to "fetchLocation",
        6 to "activate"
    )

    private val labels = mapOf(
        1 to "Call lock",
        2 to "Camera lock",
        3 to "Hide app",
        4 to "App control",
        5 to "Location tracking",
        6 to "Active"
    )

    /** The row id of the customer's activation. */
    const val ACTIVATE = 6

    /** The server field row id shows, or null for an unknown id. */
    fun key(id: Int): String? = keys[id]

    fun label(id: Int): String = labels[id].orEmpty()

    /** The rows ids for [user], in order. */
    fun rows(user: ActivatedUserDetailModel?, ids: Collection<Int> = keys.keys): List<UserFeaturesDetailsModel> {
        if (user == null) return emptyList()
        val rows = ArrayList<UserFeaturesDetailsModel>()
        for (id in ids) {
            val value = valueOf(user, keys[id] ?: continue)
            rows.add(
                UserFeaturesDetailsModel(
                    id = id,
                    image = if (value == "Y") R.drawable.cus_ind_activit else R.drawable.cus_ind_inact,
                    text = label(id),
                    serialNumber = rows.size + 1,
                    setButton = "Y",
                    removeButton = "N",
                    featureOnOffState = true,
                    featureOnOffStateValue = value
                )
            )
        }
        return rows
    }

    private fun valueOf(user: ActivatedUserDetailModel, key: String): String = when (key) {
        "callLock" -> user.callLock
        "cameraLock" -> user.cameraLock
        "appHide" -> user.appHide
        "appControll" -> user.appControll
        "fetchLocation" -> user.fetchLocation
        else -> user.activate
    }.orEmpty()
}
