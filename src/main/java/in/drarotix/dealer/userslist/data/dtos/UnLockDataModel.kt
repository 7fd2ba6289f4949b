/*
 * Gson-mapped data block whose "Failed User List" key holds nullable integer entries.
 */
package `in`.drarotix.dealer.userslist.data.dtos

import com.google.gson.annotations.SerializedName

data class UnLockDataModel(@SerializedName("Failed User List")
                           val failedUserList: List<Int?>? = null)
