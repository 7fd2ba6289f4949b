/*
 * Drives the dealer app's key list, code history, app QR and running-phone QR screens under
 * Robolectric, starting each case from the dashboard the harness opens. Helpers lay out a
 * RecyclerView at a fixed width and collect each row's texts depth-first, bind one dashboard tile
 * by its menu id and click it, and call the SwipeRefreshLayout listener directly. Each test
 * changes backend.store.data before or between taps and then compares what the screens show
 * against that same store. Store edits must therefore come before the call that loads them.
 */
package `in`.drarotix.dealer

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.dashboard.ui.AppQRFragment
import `in`.drarotix.dealer.dashboard.ui.CodeHistoryFragment
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import `in`.drarotix.dealer.dashboard.ui.KeyFragment
import `in`.drarotix.dealer.dashboard.ui.RunningPhoneQrFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Keys, code history, app QR and running-phone QR, from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class KeysAndQrTest : AppHarness() {

    /** The texts of a list's rows, laid out at their full height. */
    private fun rows(list: RecyclerView): List<List<String>> {
        // An exact 1000-pixel width and an unspecified height let the list size itself to its
        // content, so the list is not cut to a screen's height; layout then uses that measured
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1000, list.measuredHeight)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Flattens a row depth-first: a TextView gives its text, a ViewGroup gives its children's
     * texts in child order, and any other view gives nothing, so a row with no text yields an
     * empty list.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the dashboard tile [id], as its row holder wires it. */
    private fun tapTile(dash: DashBoardFragment, id: Int) {
        // The tile is bound into a fresh holder rather than taken from the laid-out list, so the
        // click runs whatever listener the adapter's bind wires for that tile; view type 0 is
        // passed for every tile.
        val tiles = dash.menusAdapter
        // Until a tile with this id is in currentList, the indexOfFirst below would return -1 and
        // bind the wrong position.
        waitFor("the tiles") { tiles.currentList.any { (it as MenusModel).id == id } }
        val tile = tiles.createViewHolder(dash.binding.rvMenus, 0)
        tiles.bindViewHolder(tile, tiles.currentList.indexOfFirst { (it as MenusModel).id == id })
        tile.itemView.performClick()
    }

    /**
     * The check passes only for a SweetAlertDialog that is showing with exactly this content text;
     * a dialog of any other type casts to null and keeps the wait going.
     */
    private fun errorShown(text: String) =
        waitFor("the dialog \"$text\"") { (latestDialog() as? SweetAlertDialog)?.let { it.isShowing && it.contentText == text } == true }

    private fun openRunningQr(): RunningPhoneQrFragment {
        // Tile id 7 is the one that leads to the running-phone QR screen.
        tapTile(openDashboard(), 7)
        return waitForScreen<RunningPhoneQrFragment>()
    }

    /** Pulls the screen down: SwipeRefreshLayout calls its listener. */
    private fun pull(swipe: SwipeRefreshLayout) {
        // The listener sits in a private field with no getter, so reflection reads it; invoking
        // onRefresh runs the screen's callback without any drag gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Returns the first appShare record whose active flag is 1 and throws if there is none, so a
     * test that clears every flag must not call it.
     */
    private fun shareLink() = backend.store.data["appShare"]!!.first { it["active"].asInt == 1 }

    @Test
    fun keysListsTheDealersKeysUnusedFirst() {
        // Tile id 4 opens the key list.
        tapTile(openDashboard(), 4)
        val list = waitForScreen<KeyFragment>().view!!.findViewById<RecyclerView>(R.id.recyKey)
        waitFor("the keys") { (list.adapter?.itemCount ?: 0) > 0 }
        // Expected order is dealer 1's keys with no userId or a JSON-null userId first, then the
        // used ones; sortedBy is stable, so store order holds within each group, e.g. store order
        // A(used), B, C(used) expects B, A, C.
        val keys = backend.store.data["keys"]!!.filter { it["dealerId"].asInt == 1 }
            .sortedBy { if (it.has("userId") && !it["userId"].isJsonNull) 1 else 0 }
        // Only the first text of each row is compared, against keyCode upper-cased.
        assertEquals(keys.map { it["keyCode"].asString.uppercase() }, rows(list).map { it[0] })
    }

    @Test
    fun aKeysFailureIsShownWithAnEmptyList() {
        val dash = openDashboard()
        waitFor("the tiles") { dash.menusAdapter.itemCount > 0 }
        // Removing dealer 1 only after the tiles have loaded makes the key request fail while the
        // dashboard itself stays usable.
        backend.store.data["dealers"]!!.removeIf { it["id"].asInt == 1 }
        tapTile(dash, 4)
        val list = waitForScreen<KeyFragment>().view!!.findViewById<RecyclerView>(R.id.recyKey)
        errorShown("Dealer not found")
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun codeHistoryFromTheDrawerListsTheTransfersNewestFirst() {
        val dash = openDashboard()
        // The drawer's menu action opens the history screen without going through a tile.
        dash.binding.navView.menu.performIdentifierAction(R.id.nav_codehistory, 0)
        val history = waitForScreen<CodeHistoryFragment>()
        val list = history.view!!.findViewById<RecyclerView>(R.id.rvCodeHistory)
        waitFor("the history") { (list.adapter?.itemCount ?: 0) > 0 }
        // Two transfers are expected, the one with the later timestamp first.
        assertEquals(listOf(
            listOf("Sharma Distributors", "Ravi Mobiles", "2", "2024-01-12 15:30:00", "1"),
            listOf("Sharma Distributors", "Ravi Mobiles", "6", "2023-06-05 10:00:00", "2"),
        ), rows(list))
        // Once loading ends, the refresh icon is visible again and the progress bar is gone.
        assertEquals(View.VISIBLE, history.view!!.findViewById<View>(R.id.iconRefresh).visibility)
        assertEquals(View.GONE, history.view!!.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun appQrShowsTheTwoInstallStepsAndTheirQr() {
        tapTile(openDashboard(), 2)
        val qr = waitForScreen<AppQRFragment>()
        // mTitle holds the URL of the QR image for the current step, and it starts on step 1's.
        assertEquals("https://qr-assets.example/QR/app_initial.png", qr.binding.mTitle)
        // Step 2 changes both the instruction text and the QR URL, and step 1 restores both.
        qr.binding.btnStep2.performClick()
        assertEquals(activity.getString(R.string.scan_this_qr_code_to_install_n_the_app), qr.binding.contentText.text.toString())
        assertEquals("https://qr-assets.example/QR/app_install.png", qr.binding.mTitle)
        qr.binding.btnStep1.performClick()
        assertEquals(activity.getString(R.string.scan_this_qr_code_to_install_n_the_initial_app), qr.binding.contentText.text.toString())
        assertEquals("https://qr-assets.example/QR/app_initial.png", qr.binding.mTitle)
    }

    @Test
    fun runningPhoneQrShowsTheLinkToShareAndCopy() {
        val qr = openRunningQr()
        val link = shareLink()["appUrl"].asString
        // The button text is set only from the loaded link, so waiting on it also waits for the
        // request.
        waitFor("the link") { qr.binding.btnShareUrl.text.toString() == link }
        assertEquals(shareLink()["qrUrl"].asString, qr.binding.imageUrl)
        assertEquals(View.VISIBLE, qr.binding.cvShareUrl.visibility)

        // The toolbar shares the link through a chooser whose inner intent carries it as
        // EXTRA_TEXT.
        qr.binding.toolbar.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(link, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        // imgShare copies the link to the clipboard instead of sharing it.
        qr.binding.imgShare.performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(link, clip.getItemAt(0).text.toString())
        assertEquals("URL copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pullingTheRunningPhoneQrDownLoadsTheLinkAgain() {
        val qr = openRunningQr()
        // A non-empty appUrl marks the first load as done, so the store edit below is seen only by
        // the pull.
        waitFor("the link") { qr.appUrl.isNotEmpty() }
        shareLink().addProperty("appUrl", "http://127.0.0.1/downloads/customer-app-2.apk")
        pull(qr.binding.swipeLayout)
        waitFor("the new link") { qr.binding.btnShareUrl.text.toString() == "http://127.0.0.1/downloads/customer-app-2.apk" }
        // The spinner must be off once the reload has finished.
        assertEquals(false, qr.binding.swipeLayout.isRefreshing)
    }

    @Test
    fun pullingTheRunningPhoneQrDownOfflineSaysSo() {
        val qr = openRunningQr()
        waitFor("the link") { qr.appUrl.isNotEmpty() }
        // With no active network, the pull shows the no-internet dialog.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        pull(qr.binding.swipeLayout)
        errorShown(activity.getString(R.string.contentInternet))
    }

    @Test
    fun withNoActiveLinkTheFailureIsShownAndThereIsNothingToShare() {
        // With every link inactive, the backend reports that there is no active link; shareLink()
        // would throw from here on.
        backend.store.data["appShare"]!!.forEach { it.addProperty("active", 0) }
        val qr = openRunningQr()
        errorShown("No active app share link")
        // The link card stays hidden, and both share actions answer with toasts instead.
        assertEquals(View.GONE, qr.binding.cvShareUrl.visibility)
        qr.binding.toolbar.performClick()
        assertEquals(activity.getString(R.string.url_not_available_to_share), ShadowToast.getTextOfLatestToast())
        qr.binding.imgShare.performClick()
        assertEquals("No URL to copy", ShadowToast.getTextOfLatestToast())
    }
}
