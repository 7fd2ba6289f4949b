/*
 * Carries a key listing reply whose JSON key "keys" fills pageModel; every field defaults to null.
 */
package `in`.drarotix.dealer.dashboard.data.dtos

import com.google.gson.annotations.SerializedName as JsonField

data class KeyModel(
    @field:JsonField("status")
    val status: String? = null,
    @field:JsonField("message")
    val message: String? = null,
    @field:JsonField("keys")
    val pageModel: PageModel? = null
)
