/*
 * Robolectric tests that drive the dealer dashboard against an in-process stub backend, whose
 * store (backend.store.data, lists of JsonObject by name) the tests edit before a load or between
 * loads. Each test starts from loaded(), which waits for the stats and then pauses a little
 * longer. Reloads come from swipe, which calls the refresh layout's own listener so the fragment
 * fetches again from the changed store. Results are read from visible text through texts, from the
 * store through dealer1 and sessionTokens, and from dialogs and toasts through Robolectric shadows
 * and the harness helpers.
 */
package `in`.drarotix.dealer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.handlers.ShowFullImageFragment
import app.prefs.SharedPrefManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.JsonObject
import `in`.drarotix.dealer.auth.ui.LoginFragment
import `in`.drarotix.dealer.auth.ui.ResetLockScreenPinFragment
import `in`.drarotix.dealer.auth.ui.ResetPasswordFragment
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import `in`.drarotix.dealer.dashboard.ui.AppQRFragment
import `in`.drarotix.dealer.dashboard.ui.CodeHistoryFragment
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import `in`.drarotix.dealer.dashboard.ui.DealerFeedbackFragment
import `in`.drarotix.dealer.dashboard.ui.EmiDueAlertFragment
import `in`.drarotix.dealer.dashboard.ui.KeyFragment
import `in`.drarotix.dealer.dashboard.ui.RunningPhoneQrFragment
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment
import `in`.drarotix.dealer.dashboard.ui.ServiceNumberFragment
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment
import `in`.drarotix.dealer.dashboard.ui.VideoBrandFragment
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.LoanFormBinding
import app.databinding.ToolbarStepBinding
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel

/** The dashboard, its drawer and toolbar, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppHarness() {

    /**
     * Walks the tree depth first and keeps the text of each shown TextView that is not empty, so
     * the list follows child order and buttons count too. isShown is false under any hidden
     * ancestor, so hidden branches give nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView && v.isShown && v.text.isNotEmpty()) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /**
     * A fixed pause of real time, 800 ms by default, spent inside waitFor. It checks the wall
     * clock, not the looper clock, so it lasts as long whatever the scheduler does.
     */
    private fun settle(ms: Long = 800) { val end = System.currentTimeMillis() + ms; waitFor { System.currentTimeMillis() > end } }

    /** The dashboard once its stats and upcoming EMIs have loaded. */
    private fun loaded(): DashBoardFragment {
        val dash = openDashboard()
        // Both conditions are needed: the adapter can fill while the progress bar still shows, and
        // the bar alone says nothing about the tiles.
        waitFor("the stats") { dash.menusAdapter.itemCount > 0 && dash.binding.progressBar.visibility == View.GONE }
        // The wait above checks only the stats, so this pause gives the rest of the load, such as
        // the upcoming EMIs, time to arrive.
        settle()
        return dash
    }

    /**
     * performClick runs the confirm button's listener, which is what a tap on the dialog would do.
     */
    private fun SweetAlertDialog.confirm() = getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()

    /**
     * Reads the layout's private mListener by reflection and calls onRefresh, so the fragment
     * reloads without a drag gesture and without the spinner being set by this call. If the field
     * is missing or renamed, getDeclaredField throws NoSuchFieldException.
     */
    private fun swipe(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Returns the live store entry, not a copy, so addProperty on it changes what the backend
     * serves next. first throws if no dealer has id 1, and !! throws if the store has no dealers
     * list.
     */
    private fun dealer1(): JsonObject = backend.store.data["dealers"]!!.first { it["id"].asInt == 1 }

    /**
     * Reads under the store's lock, as every other store edit in this file does. Only dealer 1's
     * sessions count.
     */
    private fun sessionTokens(): List<String> = synchronized(backend.store) {
        backend.store.data["sessions"]!!.filter { it["dealerId"].asInt == 1 }.map { it["sessionToken"].asString }
    }

    /**
     * The id is 50 plus the token's length, so "old-phone-token" gets 65 and "tablet-token" gets
     * 62. Two tokens of the same length would share an id. Each added session belongs to dealer 1
     * and is active, so sessionTokens lists it.
     */
    private fun addSession(token: String, device: String) = synchronized(backend.store) {
        backend.store.data["sessions"]!!.add(JsonObject().apply {
            addProperty("id", 50 + token.length); addProperty("dealerId", 1); addProperty("sessionToken", token)
            addProperty("sessionDeviceName", device); addProperty("sessionDateTime", "2026-01-01 10:00:00")
            addProperty("isSessionActive", 1)
        })
    }

    /**
     * The token the device reports in the first test. It only has to differ from the one the
     * dealer has saved, so that the refresh uploads it.
     */
    private val FCM_TOKEN = "dealer-phone-fcm-token:APA91bHx7"

    @Test
    fun statsFillTheCountersTilesBannersAndUpcomingEmis() {
        val dash = loaded()
        var shown = ""
        with(dash.binding) {
            assertEquals("Ravi Kumar", toolbarCustom.titleTextView.text.toString())
            // The counters read active today, balanced keys and pending users, in that order, from
            // the stub data: 0, 2 and 1.
            assertEquals(listOf("0", "2", "1"), listOf(activeTodayText, balancedKeysText, pendingUsersText).map { it.text.toString() })
            // dealer1 has lock access but also dealerFeatures 1: no bulk tiles.
            assertEquals(listOf("+ Add Customer", "App QR", "6", "Total Users", "2", "Keys", "Running Phone QR Code", "Lock screen message"), texts(rvMenus))
            assertTrue(texts(rvUpComingEMI).contains("Amit Verma"))
            // The stub store gives dealer 1 two ads, hence two slider pages.
            assertEquals(2, imageSlider.sliderAdapter.count)
            // The banner shows the picture the server serves at the ad's address.
            val ads = listOf("banner1.png", "dealer_1_ad_2.png").map { backend.baseUrl() + "uploads/ads/" + it }
            // This is a lambda so the view is looked up again on every poll, because the slider
            // can swap its pages while the test waits.
            val banner = { ((imageSlider.getChildAt(0) as ViewGroup).getChildAt(0)).findViewById<ImageView>(R.id.iv_auto_image_slider) }
            // Compares the top-left pixel of the shown bitmap with that of the served picture. The
            // ad index is read again on every poll because the slider moves on by itself. The safe
            // call yields null, and so false, until a bitmap drawable is set.
            waitFor("the banner's picture") { (banner().drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == served(ads[imageSlider.currentPagePosition]).getPixel(0, 0) }
            // Tapping the banner (it cycles through the ads) shows the ad in full.
            shown = ads[imageSlider.currentPagePosition]
            ((imageSlider.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        }
        // The full-size view is added to the dashboard's child fragment manager, not the
        // activity's.
        waitFor("the full image") { dash.childFragmentManager.fragments.any { it is ShowFullImageFragment } }
        assertEquals(shown,
            dash.childFragmentManager.fragments.first { it is ShowFullImageFragment }.requireArguments().getString("arg_image_url"))
        // The today's-activation button tells the count.
        dash.binding.ivTodaysActivation.performClick()
        // The count comes from the same stats as activeTodayText above.
        assertEquals("Today's activation : 0", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).title)
        // Once the device has an FCM token other than the one saved, the next load sends it.
        deviceHasFcmToken(FCM_TOKEN)
        swipe(dash.binding.swipeLayout)
        // The upload is checked on the stored dealer record, so it proves the token reached the
        // server. The safe call covers the time before any fcmToken is stored.
        waitFor("the FCM token upload") { dealer1()["fcmToken"]?.asString == FCM_TOKEN }
    }

    @Test
    fun bulkTilesShowWithLockAccessAndNoDealerFeaturesAndEachTileOpensItsScreen() {
        // Set before loaded() so that the first fetch already sees the flag.
        dealer1().addProperty("dealerFeatures", 0)
        val dash = loaded()
        val names = listOf("+ Add Customer", "App QR", "Total Users", "Keys", "Running Phone QR Code", "Lock screen message", "Bulk Lock", "Bulk Unlock")
        // containsAll checks only that the tiles are there, not their order.
        assertTrue(texts(dash.binding.rvMenus).containsAll(names))
        // Tile 5, the lock-screen message, opens its editor (AlertsAndProfileTest).
        val screens = mapOf(0 to AddCustomerFragment::class.java, 1 to AppQRFragment::class.java, 2 to UsersListFragment::class.java,
            3 to KeyFragment::class.java, 4 to RunningPhoneQrFragment::class.java, 6 to UsersListFragment::class.java, 7 to UsersListFragment::class.java)
        // Each pass starts from the dashboard again, looked up afresh, because going back can
        // bring a new fragment instance.
        for ((i, screen) in screens) {
            val board = waitForScreen<DashBoardFragment>()
            // A holder exists only once its row is laid out, so the test waits for position i
            // before tapping it.
            waitFor("tile $i") { board.binding.rvMenus.findViewHolderForAdapterPosition(i) != null }
            board.binding.rvMenus.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            waitFor(screen.simpleName) { screen.isInstance(screen()) }
            // Tile 6 opens the users list in bulk-lock mode through the bulk_user_flag argument,
            // and tile 7 opens the same list class.
            if (i == 6) assertEquals("bulk_lock", screen()!!.requireArguments().getString("bulk_user_flag"))
            activity.onBackPressedDispatcher.onBackPressed()
        }
        // The pending-users counter and the upcoming EMIs' "view all" open their lists too.
        waitForScreen<DashBoardFragment>().binding.ivPendingUsers.performClick()
        // The pending counter opens the users list filtered by the UsersType argument.
        assertEquals("pending", waitForScreen<UsersListFragment>().requireArguments().getString("UsersType"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen<DashBoardFragment>().binding.txtViewAllPayment.performClick()
        waitForScreen<EmiDueAlertFragment>()
    }

    @Test
    fun swipeRefreshLoadsAgainAndShowsAFailure() {
        val dash = loaded()
        synchronized(backend.store) {
            // A third key for dealer 1 moves the balanced-keys count from 2 to 3, and clearing the
            // loans leaves no EMI due. Both edits go under the lock.
            backend.store.data["keys"]!!.add(JsonObject().apply { addProperty("id", 900); addProperty("dealerId", 1) })
            backend.store.data["loans"]!!.clear()
        }
        swipe(dash.binding.swipeLayout)
        waitFor("the new key count") { dash.binding.balancedKeysText.text.toString() == "3" }
        // Once the reload has ended the spinner must be off, even though swipe never turned it on.
        assertFalse(dash.binding.swipeLayout.isRefreshing)
        // No EMI is due any more: the list gives way to its message.
        waitFor("no upcoming EMIs") { dash.binding.txtNoUpcomingEmiFound.isShown }
        assertEquals(activity.getString(R.string.no_upcoming_emi_found), dash.binding.txtNoUpcomingEmiFound.text.toString())
        assertFalse(dash.binding.rvUpComingEMI.isShown)
        // With the backend down, the next refresh can only fail, and the dialog with the failure
        // text shows.
        backend.stop()
        swipe(dash.binding.swipeLayout)
        assertEquals(activity.getString(R.string.lblFailed), sweet("Something went wrong").titleText)
    }

    @Test
    fun anExpiredSessionLogsTheDealerOut() {
        val dash = loaded()
        // Kept before the refresh, because the dashboard goes away on the way to login.
        val prefs = dash.sharedPreferences
        // With no sessions the dealer's token is unknown to the server, so the next load is
        // refused.
        synchronized(backend.store) { backend.store.data["sessions"]!!.clear() }
        swipe(dash.binding.swipeLayout)
        waitForScreen<LoginFragment>()
        assertEquals("Your session has expired. Please login again.", ShadowToast.getTextOfLatestToast())
        // Logging out clears the saved token, whether it ends up null or empty.
        assertTrue(prefs.getUser().token.isNullOrEmpty())
    }

    @Test
    fun anInactiveDealersSessionIsEnded() {
        val dash = loaded()
        // Marks the live dealer record inactive, so the refresh gets a refusal on access.
        dealer1().addProperty("active", 0)
        swipe(dash.binding.swipeLayout)
        // The app ends its own session, says so, loads again and is sent to login.
        waitForScreen<LoginFragment>()
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.access_denied_insufficient_permission_to_use_app)))
        // The session is ended on the server too, not only on the device.
        assertTrue(sessionTokens().isEmpty())
    }

    @Test
    fun activeDevicesListThisDeviceFirstAndEndOneOrAll() {
        // Both sessions are added before the load so the devices dialog lists three rows.
        addSession("old-phone-token", "Old phone")
        addSession("tablet-token", "Tablet")
        val dash = loaded()
        // !! fails at once if the login saved no token.
        val myToken = dash.sharedPreferences.getUser().token!!
        dash.binding.toolbarCustom.navigationIcon.performClick()
        // Frames drawn while the drawer slides open.
        val frame = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        // The drawer is checked after each drawn frame, so the wait ends once the open state is
        // reached.
        waitFor("the drawer") { activity.window.decorView.draw(frame); dash.binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
        dash.binding.navView.menu.performIdentifierAction(R.id.nav_loginsessions, 0)
        settle()
        val list = (latestDialog() as androidx.appcompat.app.AlertDialog).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerviewDealerSessions)!!
        // Scrolls first, because a holder exists only for rows laid out. The short pause lets the
        // scroll settle, and !! fails if row i is still unbound.
        fun row(i: Int): View { list.scrollToPosition(i); settle(200); return list.findViewHolderForAdapterPosition(i)!!.itemView }
        // This device first (marked "You"), then the others newest first.
        assertTrue(texts(row(0)).contains("You"))
        assertTrue(texts(row(1)).contains("Tablet") && texts(row(2)).contains("Old phone"))
        // End the old phone's session.
        row(2).findViewById<View>(R.id.btn_deleteDealerSession).performClick()
        // The question names the device, and the second dialog confirms the logout.
        sweet("Old phone").confirm()
        sweet(activity.getString(R.string.user_is_logout_successfully)).confirm()
        // Compared as sets, so the order the server keeps does not matter.
        waitFor("the old phone's session ended") { sessionTokens().toSet() == setOf(myToken, "tablet-token") }
        settle()
        // End all the others.
        dash.binding.navView.menu.performIdentifierAction(R.id.nav_loginsessions, 0)
        settle()
        (latestDialog() as androidx.appcompat.app.AlertDialog).findViewById<View>(R.id.btn_remove_allSessions)!!.performClick()
        sweet(activity.getString(R.string.are_you_sure_to_terminate_session)).confirm()
        // Only this device's session is left after removing all the others.
        waitFor("the other sessions ended") { sessionTokens() == listOf(myToken) }
    }

    @Test
    fun logoutAsksThenEndsTheSessionAndReturnsToLogin() {
        val dash = loaded()
        val prefs: SharedPrefManager = dash.sharedPreferences
        val myToken = prefs.getUser().token!!
        dash.binding.navView.menu.performIdentifierAction(R.id.nav_Logout, 0)
        sweet(activity.getString(R.string.are_you_sure_to_logout)).confirm()
        sweet(activity.getString(R.string.user_is_logout_successfully)).confirm()
        waitForScreen<LoginFragment>()
        // The token must be gone from the server's sessions as well as from the preferences.
        assertFalse(myToken in sessionTokens())
        assertTrue(prefs.getUser().token.isNullOrEmpty())
    }

    @Test
    fun eachDrawerEntryOpensItsScreen() {
        loaded()
        // Profile and manage-QR both lead to UserProfileFragment.
        val entries = mapOf<Int, Class<out Fragment>>(
            R.id.nav_profile to UserProfileFragment::class.java, R.id.nav_manage_dealer_qr to UserProfileFragment::class.java,
            R.id.nav_codehistory to CodeHistoryFragment::class.java, R.id.nav_installationvideo to VideoBrandFragment::class.java,
            R.id.nav_ContactSupport to ServiceNumberFragment::class.java, R.id.nav_SendAdvertisement to SendAdsFragment::class.java,
            R.id.nav_DealerFeedback to DealerFeedbackFragment::class.java, R.id.nav_ChangeDealerPassword to ResetPasswordFragment::class.java,
            R.id.nav_ChangeDealerPin to ResetLockScreenPinFragment::class.java)
        for ((id, screen) in entries) {
            val board = waitForScreen<DashBoardFragment>()
            board.binding.navView.menu.performIdentifierAction(id, 0)
            // Waiting for the view too, because wordless needs a view tree to walk.
            waitFor(screen.simpleName) { screen.isInstance(screen()) && screen()!!.view != null }
            // wordless must return an empty list, and the screen's name labels a failure.
            assertEquals(screen.simpleName, listOf<String>(), wordless(screen()!!.requireView()))
            activity.onBackPressedDispatcher.onBackPressed()
        }
        // The toolbar's support icon opens the service numbers.
        waitForScreen<DashBoardFragment>().binding.toolbarCustom.notificationIcon.performClick()
        waitForScreen<ServiceNumberFragment>()
    }

    /** The loader's words, and a word on each control of the dashboard and of the screens its "view all" and tiles open. */
    @Test
    fun theDashboardAndTheScreensItOpensShowAWordOnEachControl() {
        val dash = loaded()
        // The loading dialog may already be dismissed, so the test searches every dialog ever
        // shown, not the latest.
        assertTrue("Loading…" in ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().map { it.titleText })
        assertEquals(listOf<String>(), wordless(dash.requireView()))
        dash.binding.txtViewAllPayment.performClick()
        assertEquals(listOf<String>(), wordless(waitForScreen<EmiDueAlertFragment>().requireView()))
        // Tiles here are picked by their MenusModel id, not by adapter position: ids 1, 2 and 7.
        for ((tile, screen) in listOf(1 to AddCustomerFragment::class.java, 2 to AppQRFragment::class.java, 7 to RunningPhoneQrFragment::class.java)) {
            // Going back first also leaves the EMI list the loop starts on.
            activity.onBackPressedDispatcher.onBackPressed()
            val board = waitForScreen<DashBoardFragment>()
            // The position is looked up in the adapter's current list, found by the tile's id.
            tap(board.binding.rvMenus, "tile $tile", { board.menusAdapter.currentList.indexOfFirst { (it as MenusModel).id == tile } })
            waitFor(screen.simpleName) { screen.isInstance(screen()) && screen()!!.view != null }
            // The code's pictures from addresses outside this machine: the add-customer form's restriction picture, the app QR.
            val shown = DataBindingUtil.getBinding<ViewDataBinding>(screen()!!.requireView())
            // The add-customer form's second icon and the step toolbar's second icon load pictures
            // from outside addresses, so they are left out of the check.
            val outside = listOfNotNull((shown as? LoanFormBinding)?.ivIconTwo, (shown as? ToolbarStepBinding)?.stepTwoIcon)
            assertEquals(screen.simpleName, listOf<String>(), wordless(screen()!!.requireView()) { it !in outside })
        }
    }

    @Test
    fun aNewerAppVersionOnTheServerAsksForTheUpdate() {
        // Put into the served config before the load, so the dashboard's version check sees a
        // newer version than the app's.
        backend.store.config.addProperty("appVersion", "2.0")
        val dash = loaded()
        val dialog = latestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.lblAppDownLoadLink)!!.performClick()
        // Tapping the link starts a view activity for the configured download address, read from
        // the shadow application.
        assertEquals("http://127.0.0.1/downloads/dealer-app.apk",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        // Play's own update check has no Play Store here; the dashboard stays loaded.
        assertEquals(6, dash.menusAdapter.itemCount)
    }
}
