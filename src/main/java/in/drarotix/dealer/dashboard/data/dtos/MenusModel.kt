package `in`.drarotix.dealer.dashboard.data.dtos

/**
 * One dashboard tile. type 0 shows icon and name; type 1 shows name with detail (a count).
 */
data class MenusModel(
    val id: Int,
    val name: String,
    val detail: String,
    val icon: Int,
    val type: Int
)
