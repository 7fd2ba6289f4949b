package app.prefs

import android.content.SharedPreferences
import `in`.drarotix.dealer.auth.data.dtos.LoginUserModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's one store of the logged-in dealer's data, over the (encrypted) SharedPreferences that
 * the singleton component provides. The login screen writes the dealer under the keys read here
 * ("userId", "name", "distlogintoken", ...); callers read and write other keys through
 * [preferences] directly.
 *
 * Callers read the same things under several names (userId / getUserId() / userId(),
 * getUser() / getUserData() / userDetails() / ..., preferences / prefs / sharedPreferences); each
 * name is kept so every caller reads the one store.
 */
@Singleton
class SharedPrefManager @Inject constructor(val preferences: SharedPreferences) {

    val prefs: SharedPreferences
        get() = preferences

    val sharedPreferences: SharedPreferences
        get() = preferences

    /** The dealer's id as the login stored it ("" before any login). */
    @get:JvmName("userIdValue")
    val userId: String
        get() = preferences.getString("userId", "") ?: ""

    @get:JvmName("dealerIdValue")
    val dealerId: String
        get() = userId

    fun getUserId(): String = userId

    fun userId(): String = userId

    fun getDealerId(): String = userId

    fun userName(): String? = preferences.getString("name", "")

    /** The session token the login stored. */
    fun getToken(): String = preferences.getString("distlogintoken", "") ?: ""

    /** The logged-in dealer as the login stored him. */
    fun getUserData(): LoginUserModel = LoginUserModel(
        id = preferences.getString("userId", "")?.toIntOrNull(),
        name = preferences.getString("name", ""),
        phone = preferences.getString("phone", ""),
        email = preferences.getString("email", ""),
        dealerCode = preferences.getString("dealerCode", ""),
        shop = preferences.getString("shop", ""),
        distributorName = preferences.getString("distname", ""),
        userLockAccess = preferences.getString("lockAccess", "")?.toIntOrNull(),
        token = preferences.getString("distlogintoken", ""),
        profileImage = preferences.getString("profileImage", "")
    )

    fun getUser(): LoginUserModel = getUserData()

    fun userDetails(): LoginUserModel = getUserData()

    fun getLoginInfo(): LoginUserModel = getUserData()

    fun getDealerDetails(): LoginUserModel = getUserData()

    fun getSession(): LoginUserModel = getUserData()

    fun getLoginResponse(): LoginUserModel = getUserData()

    fun setLoggedIn(loggedIn: Boolean) {
        preferences.edit().putBoolean("isLoggedIn", loggedIn).apply()
    }

    fun setFirstTime(firstTime: Boolean) {
        preferences.edit().putBoolean("isFirstTime", firstTime).apply()
    }

    /** Whether the dealer may lock and unlock users, as the dashboard last reported it. */
    fun accessLevel(): Int = preferences.getInt("user_lock_access", 0)

    /** The message shown on a locked customer's screen ("" when none is set). */
    fun getLockScreenDynamicMessage(): String =
        preferences.getString("lock_screen_dynamic_message", "") ?: ""

    fun getStoredText(): String = getLockScreenDynamicMessage()

    /** Keeps the dashboard's user counts for the users-list screens. */
    fun saveAllUserCounts(
        activeCount: Int,
        pendingCount: Int,
        lockedCount: Int,
        unlockCount: Int,
        removeCount: Int
    ) {
        preferences.edit()
            .putInt("active_user_count", activeCount)
            .putInt("pending_user_count", pendingCount)
            .putInt("locked_user_count", lockedCount)
            .putInt("unlocked_user_count", unlockCount)
            .putInt("remove_user_count", removeCount)
            .apply()
    }
}
