package listing

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.prefs.SharedPrefManager
import com.google.gson.JsonObject
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.userslist.data.remote.UsersListAPI

/**
 * The users list's pages: POST dealers/usersV3 with the request built by the view model (limit,
 * dealerId, status and activationDate or searchTerm) and the page number, from 1. A page shorter
 * than the limit is the last. The dealer's lock access that comes with each page is kept in the
 * preferences the list reads it from.
 */
class UsersListRequest(
    val api: UsersListAPI,
    val request: JsonObject,
    val prefs: SharedPrefManager
) : PagingSource<Int, ActivatedUserDetailModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ActivatedUserDetailModel> {
        val page = params.key ?: 1
        return try {
            val body = request.deepCopy()
            body.addProperty("page", page)
            val response = api.userListV3(body)
            val model = response.body()
            if (!response.isSuccessful || model == null) {
                return LoadResult.Error(IllegalStateException("usersV3 answered ${response.code()}"))
            }
            model.pageModel?.userLockAccess?.let {
                prefs.preferences.edit().putInt("user_lock_access", it).apply()
            }
            val users = model.pageModel?.users.orEmpty()
            val limit = if (request.has("limit")) request.get("limit").asInt else params.loadSize
            LoadResult.Page(
                data = users,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (users.size < limit) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ActivatedUserDetailModel>): Int? = null
}
