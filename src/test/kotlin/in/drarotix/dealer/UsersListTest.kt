/*
 * Drives the users list screen from the dashboard's tiles and checks both what the screen shows
 * and what reaches the stub backend's in-memory store, read through user(), status() and the
 * store's "commands" list. Most tests change the store's JSON before opening a tile, so the list
 * is built from that state. Each test follows one path: openTile taps a tile and waits for a
 * loaded page, row scrolls a named customer onto the screen, a button is tapped, confirm presses
 * the dialog's confirm button, and waitForMessage waits for the server's reply.
 */
package `in`.drarotix.dealer

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import app.databinding.UserListItemBinding
import app.userslist.RetryViewHolder
import app.userslist.UserViewHolder
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.JsonObject
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import `in`.drarotix.dealer.userslist.ui.lockButton
import `in`.drarotix.dealer.userslist.ui.searchView
import `in`.drarotix.dealer.userslist.ui.swipeRefreshLayout
import `in`.drarotix.dealer.userslist.ui.unlockButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import `in`.drarotix.dealer.user_details_e_two.ui.UserDetailsE2Fragment
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import org.junit.Test
import com.google.android.material.imageview.ShapeableImageView
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The users list from the dashboard's tiles; lock, unlock, remove, bulk lock and unlock. */
@RunWith(RobolectricTestRunner::class)
class UsersListTest : AppHarness() {

    /** Taps the dashboard tile titled [title] and waits for the list's first page. */
    private fun openTile(dashboard: DashBoardFragment, title: Int): UsersListFragment {
        tapTile(dashboard, title)
        // The list fragment is returned only after its adapter holds at least one item, so names()
        // and row() see a loaded page rather than an empty adapter.
        val list = waitForScreen<UsersListFragment>()
        waitFor("the first page") { list.activatedUserAdapter.itemCount > 0 }
        return list
    }

    private fun tapTile(dashboard: DashBoardFragment, title: Int) {
        val text = activity.getString(title)
        // Gives the tile's position by matching the resource string against each item's name, or
        // -1 if none matches; every item checked must be a MenusModel, or the cast throws.
        val at = { dashboard.menusAdapter.currentList.indexOfFirst { (it as MenusModel).name == text } }
        tap(dashboard.binding.rvMenus, text, at)
    }

    /** The row of the customer named [name], scrolled onto the screen. */
    private fun row(list: UsersListFragment, name: String): UserListItemBinding {
        val rv = list.binding.userList
        // The position comes from the adapter's snapshot (-1 for an unknown name), and the holder
        // found there must be a user row, not the retry footer, or the cast throws.
        val at = names(list).indexOf(name)
        return (scrollTo(rv, name) { at } as UserViewHolder).binding
    }

    /**
     * A snapshot holds null for places not yet loaded, so this throws if it is called while a page
     * is still arriving.
     */
    private fun names(list: UsersListFragment) = list.activatedUserAdapter.snapshot().map { it!!.name }

    /**
     * Returns the live JsonObject from the backend's store, so addProperty on it changes what
     * later requests are served; an unknown id throws NoSuchElementException.
     */
    private fun user(id: Int) = backend.store.data["users"]!!.first { it["id"].asInt == id }

    private fun status(id: Int) = user(id)["authenticationStatus"].asString

    private fun confirm() {
        // Waits for a SweetAlertDialog that is showing, since the dialog appears only after the
        // tap has been handled.
        waitFor("a dialog") { latestDialog() is SweetAlertDialog && latestDialog()!!.isShowing }
        (latestDialog() as SweetAlertDialog).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()
    }

    private fun waitForMessage(text: String) =
        waitFor(text) { (latestDialog() as? SweetAlertDialog)?.let { it.isShowing && it.contentText == text } == true }

    @Test
    fun totalUsersTileListsTheDealersActivatedCustomersWithTheirCount() {
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        assertEquals(listOf("Kiran Das", "Neha Gupta", "Suresh Yadav", "Amit Verma"), names(list))
        // The count label shows the number of customers listed, four here.
        assertEquals("4", list.binding.textviewtotalcustomer.text.toString())
        // The customers' photos are the server's: only Amit Verma has one.
        assertEquals(listOf<String>(), wordless(list.requireView()) { it !is ShapeableImageView })
        val amit = row(list, "Amit Verma")
        assertEquals(listOf<String>(), wordless(amit.root))
        // Lock, unlock and remove show pictures that tell them apart.
        assertEquals(3, listOf(amit.callButton, amit.emailButton, amit.btnWhatsApp).map { it.drawable.constantState }.toSet().size)
    }

    @Test
    fun searchFindsOneCustomer() {
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        // Submitting "9844" should leave only Neha Gupta on the search's page.
        list.binding.searchView.setQuery("9844", true)
        waitFor("the search's page") { names(list) == listOf("Neha Gupta") }
        // Opening the search again and clearing it lists every customer again.
        list.binding.searchButton.performClick()
        list.binding.searchView.setQuery("", false)
        // Any size above one counts, since only the return of the unfiltered list matters.
        waitFor("the whole list") { names(list).size > 1 }
    }

    @Test
    fun theDateFilterListsTheCustomersActivatedThatDay() {
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        // On this screen the button opens a date picker, as the cast below relies on.
        list.binding.unlockButton.performClick()
        val picker = latestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 1 selects the second month.
        picker.updateDate(2024, 1, 10)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the day's page") { names(list) == listOf("Neha Gupta") }
    }

    @Test
    fun lockThenUnlockACustomersPhone() {
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        // In these tests callButton locks, emailButton unlocks and btnWhatsApp removes, as the
        // expected messages and statuses show.
        row(list, "Amit Verma").callButton.performClick()
        confirm()
        waitForMessage("User locked successfully")
        // The backend's own record changes, not just the row on screen.
        assertEquals("lock", status(1))
        // No lock-screen message is saved: the lock brings none.
        assertFalse(backend.store.data["commands"]!!.last()["payload"].asJsonObject.has("message"))
        confirm() // OK reloads the list
        // Reads the status from the adapter's data for id 1 rather than from the view, so it waits
        // for the reloaded page.
        waitFor("the row locked") { list.activatedUserAdapter.snapshot().first { it!!.id == 1 }!!.authenticationStatus == "lock" }
        row(list, "Amit Verma").emailButton.performClick()
        confirm()
        waitForMessage("User unlocked successfully")
        assertEquals("unlock", status(1))
    }

    @Test
    fun aLockBringsTheSavedLockScreenMessage() {
        val dashboard = openDashboard()
        tapTile(dashboard, R.string.lock_screen_message)
        // The lock-screen message tile opens a dialog with this field, and its save button sends
        // the text to the backend.
        latestDialog()!!.findViewById<EditText>(R.id.edt_lockScreenMessage).setText("Pay your EMI at Ravi Mobiles")
        latestDialog()!!.findViewById<View>(R.id.btn_save).performClick()
        confirm()
        val list = openTile(dashboard, R.string.lblTotalUsers)
        row(list, "Amit Verma").callButton.performClick()
        confirm()
        waitForMessage("User locked successfully")
        // The last command in the store is the lock just sent, and it carries the saved text as
        // its payload's message.
        val lock = backend.store.data["commands"]!!.last()
        assertEquals("lock", lock["command"].asString)
        assertEquals("Pay your EMI at Ravi Mobiles", lock["payload"].asJsonObject["message"].asString)
    }

    @Test
    fun removeMovesTheCustomerToTheRemovedList() {
        user(6).addProperty("registrationFlag", "E2") // an enterprise customer: the enterprise endpoint
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        row(list, "Kiran Das").btnWhatsApp.performClick()
        confirm()
        waitForMessage("User removed successfully")
        assertEquals("remove", status(6))
        // Because the registrationFlag is "E2", the remove goes out as "enterprise_remove".
        assertEquals("enterprise_remove", backend.store.data["commands"]!!.last()["command"].asString)
        // The list does not drop the row by itself; only a swipe-refresh reload leaves the
        // customer out.
        pullDown(list.binding.swipeRefreshLayout)
        waitFor("the list without the customer") { "Kiran Das" !in names(list) }
    }

    @Test
    fun theTitlePicksTheRemovedCustomersAndTheCountReloads() {
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        list.binding.titletext.performClick()
        // The fifth entry of the title's chooser shows removed customers, which here is only Vikas
        // Jain.
        shadowOf(latestDialog() as AlertDialog).clickOnItem(4)
        waitFor("the removed customers") { names(list) == listOf("Vikas Jain") }
        // Kiran Das (id 6) is marked removed straight in the store, with no command, so only a
        // reload can show the change.
        user(6).addProperty("authenticationStatus", "remove")
        // Tapping the count reloads the list, which then holds both removed customers.
        list.binding.textviewtotalcustomer.performClick()
        waitFor("the reloaded list") { names(list) == listOf("Kiran Das", "Vikas Jain") }
    }

    @Test
    fun aRefusedCommandShowsTheServersMessage() {
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        row(list, "Suresh Yadav").callButton.performClick()
        confirm()
        // Suresh Yadav is already locked, so the backend refuses and the dialog shows the server's
        // own text.
        waitForMessage("User is already locked")
    }

    @Test
    fun bulkLockLocksEveryTickedCustomer() {
        backend.store.data["dealers"]!!.first { it["id"].asInt == 1 }.addProperty("dealerFeatures", 0)
        // With Amit Verma set to "unlock", the bulk-lock list holds him and Neha Gupta.
        user(1).addProperty("authenticationStatus", "unlock")
        val list = openTile(openDashboard(), R.string.lblBulkLock)
        assertEquals(listOf("Neha Gupta", "Amit Verma"), names(list))
        row(list, "Neha Gupta").checkboxSelect.isChecked = true
        row(list, "Amit Verma").checkboxSelect.isChecked = true
        list.binding.lockButton.performClick()
        confirm()
        waitForMessage(activity.getString(R.string.command_sent_successfully))
        // Ids 4 and 1 are the two ticked rows, both locked by one bulk command.
        assertEquals(listOf("lock", "lock"), listOf(status(4), status(1)))
        confirm()
        // After the reload no customer remains who could be locked, so the list is empty.
        waitFor("the emptied list") { list.activatedUserAdapter.itemCount == 0 }
    }

    @Test
    fun theRowsOtherActionsShowThePhotoShareTheRowAndOpenTheDetails() {
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        row(list, "Amit Verma").imgProfileImage.performClick()
        // The photo opens in a plain dialog, not a SweetAlertDialog.
        waitFor("the photo") { latestDialog()?.isShowing == true && latestDialog() !is SweetAlertDialog }
        latestDialog()!!.dismiss()
        row(list, "Amit Verma").moreButton.performClick()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The share is an ACTION_SEND intent whose text includes the customer's phone number.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("9811111111"))
        row(list, "Amit Verma").btnCall.performClick()
        val details = waitForScreen<UserDetailsE2Fragment>()
        // The details screen gets the row's model under this argument key.
        assertEquals(1, (details.requireArguments().getSerializable("user_detail_E.0") as ActivatedUserDetailModel).id)
    }

    @Test
    fun aPageThatFailsShowsTheRetryFooter() {
        val users = backend.store.data["users"]!!
        (100 until 150).forEach { n -> users.add(user(1).deepCopy().apply { addProperty("id", n) }) }
        // The copies were made before this change, so they keep a readable value and only user 1's
        // record breaks its page.
        user(1).addProperty("visibility", "unreadable") // the second page cannot be read
        val list = openTile(openDashboard(), R.string.lblTotalUsers)
        val rv = list.binding.userList
        // Scrolls to the last item and returns the attached retry footer whose button is visible,
        // or null.
        val footer = {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.filterIsInstance<RetryViewHolder>()
                .firstOrNull { it.binding.retryButton.visibility == View.VISIBLE }
        }
        waitFor("the retry footer") { footer() != null }
        // The first page of 50 rows arrived before the failing one.
        assertEquals(50, list.activatedUserAdapter.itemCount)
        // Restores a readable value, so the retried page can load.
        user(1).addProperty("visibility", 1)
        footer()!!.binding.retryButton.performClick()
        // 54 is the 4 fixture customers plus the 50 copies, so the retried page has loaded.
        waitFor("the second page") { list.activatedUserAdapter.itemCount == 54 }
    }

    @Test
    fun aListThatCannotLoadShowsTheError() {
        val dashboard = openDashboard()
        // The tiles have to be loaded before the backend stops, or tapTile would find no tile to
        // tap.
        waitFor("the tiles") { dashboard.menusAdapter.itemCount > 0 }
        // With the backend stopped, the list's first request fails.
        backend.stop()
        tapTile(dashboard, R.string.lblTotalUsers)
        waitForScreen<UsersListFragment>()
        waitForMessage(activity.getString(R.string.something_went_wrong))
    }
}
