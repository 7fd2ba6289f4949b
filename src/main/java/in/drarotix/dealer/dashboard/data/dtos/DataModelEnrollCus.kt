/*
 * Carries a single user id and declares no JSON key annotations.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

data class DataModelEnrollCus(
    val userId: Int,
)
