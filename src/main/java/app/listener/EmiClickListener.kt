/*
 * Handles clicks for message editing, links, due-alert rows, brand videos, notifications, contacts
 * and EMI rows, with `type` choosing the branch. The `context` and `functionality` fields are
 * untyped, and each kind casts them to its own pair. For example, kind 0 expects a
 * MessageEditorBinding and a Context, while the else branch expects a UserDetailsAdapter and a
 * GetUserEmiModel. The four-argument constructor takes `functionality` before `context`, the
 * reverse of the three-argument one, so callers must order arguments to match the constructor they
 * use.
 */
package app.listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.adapter.MultiListAdapter
import app.adapter.NotificationListAdapter
import app.adapter.UserDetailHolder
import app.core.DialogHelper
import app.dashboard.handlers.ShowFullImageFragment
import app.databinding.MessageEditorBinding
import app.prefs.SharedPrefManager
import app.userdetails.UserDetailsAdapter
import app.userdetails.actions.InstalledEmiObserver
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.c_2
import com.google.i18n.phonenumbers.PhoneNumberUtil
import androidx.navigation.NavController as c0_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.BrandVideoDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.ContactServiceList
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserEmiModel
import `in`.drarotix.dealer.dashboard.data.dtos.NotificationItem
import `in`.drarotix.dealer.dashboard.ui.NotificationDetailFragment

class EmiClickListener: View.OnClickListener {

    val type: Int
    /**
     * This is not always a Context: depending on the kind it holds a binding, a String, an
     * AlertDialog, a model or an adapter.
     */
    val context: Any?
    val functionality: Any?


    constructor(context: Any?, type: Int, functionality: Any?) {
        this.type = type
        this.context = context
        this.functionality = functionality
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val etMessage = context as MessageEditorBinding
                val context = functionality as Context
                // Kind 0 enables the message field, focuses it and asks for the soft keyboard;
                // SHOW_IMPLICIT is a request the system may decline.
                etMessage.edtMessage.isEnabled = true
                etMessage.edtMessage.requestFocus()
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etMessage.edtMessage, InputMethodManager.SHOW_IMPLICIT)
            }

            1 -> {
                val context = functionality as Context
                val strValue = this.context as String
                // Kind 1 opens the String held in `context` as a URI only when c_2.x is true. Any
                // exception from startActivity, such as a missing handler, is caught and printed.
                if (c_2.x(context)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(strValue)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                val etMessage = context as MessageEditorBinding
                val dialogHelper = functionality as DialogHelper
                val sharedPref = dialogHelper.first as SharedPrefManager

                // Kind 2 clears the saved lock-screen message by writing an empty string rather
                // than removing the key, then empties the field and hides both the remove and edit
                // icons.
                sharedPref.preferences.edit().putString("lock_screen_dynamic_message", "").apply()

                etMessage.edtMessage.setText("")
                etMessage.ivRemoveMessage.visibility = View.GONE
                etMessage.ivEditMessage.visibility = View.GONE
            }
            3 -> {
                val dialog = context as AlertDialog
                val onConfirm = functionality as () -> Unit

                // Kind 3 dismisses the dialog before running the callback, so the callback runs
                // with the dialog already closed.
                dialog.dismiss()
                onConfirm.invoke()
            }
            5 -> {
                val model = context as ActivatedUserDetailModel
                val holder = functionality as UserDetailHolder
                // Rows whose gsfId is null or empty open the E1 detail screen; any other value
                // opens E2.
                if (model.gsfId.isNullOrEmpty()) {
                    holder.openDetailFragment(model, R.id.action_dueAlertFragment_to_userDetailsE1Fragment)
                } else {
                    holder.openDetailFragment(model, R.id.action_dueAlertFragment_to_userDetailsE2Fragment)
                }
            }
            4 ->{
                val model = context as BrandVideoDetailModel
                val adapter = functionality as MultiListAdapter
                val url = model.url
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                adapter.context.startActivity(intent)
            }
            6 ->{
                val adapter = context as NotificationListAdapter
                // Kind 6 passes the possibly null NotificationItem to the detail screen with the
                // offers tab selected. It navigates with the adapter's positionById, cast to
                // NavController.
                val item = functionality as NotificationItem?
                val bundle = Bundle().apply {
                    putSerializable("notification_item",item)
                    putString("selected_tab", "offers")
                }
                (adapter.positionById as c0_2).navigate(
                    R.id.action_dueAlertFragment_to_notificationDetailFragment,bundle
                )
            }
            7 -> {
                val list = context as ContactServiceList
                val adapter = functionality as MultiListAdapter
                val phone = list.phone
                if (phone != null) {
                    val context = adapter.context
                    val strValue = phone
                    // Every non-digit is dropped first, so (987) 654-3210 becomes 9876543210.
                    val number = strValue.replace(Regex("[^0-9]"), "")

                    if (number.isNotEmpty()) {

                        
                        // The region depends only on the first digit: 6, 7, 8 or 9 give 91 and IN,
                        // anything else gives 880 and BD. So 9876543210 is parsed as IN, and
                        // 01712345678 as BD.
                        val countryCode = when {
                            number.startsWith("9") || number.startsWith("7") || number.startsWith("8") ||
                                    number.startsWith("6") -> 91
                            else -> 880
                        }

                        
                        val countryIso = when (countryCode) {
                            91 -> "IN"
                            else -> "BD"
                        }

                        
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        try {
                            val numberProto =
                                phoneUtil.parse(number, countryIso)
                            // The chat link opens only when isValidNumber accepts the parsed number;
                            // a parse failure is only logged.
                            if (phoneUtil.isValidNumber(numberProto)) {
                                // The E164 form starts with a plus sign, so it is URL-encoded to
                                // keep it from reading as a space in the query.
                                val uri = "https://api.whatsapp.com/send?phone=" +
                                        Uri.encode(phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164))
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            8 -> {
                val item = context as NotificationItem?
                val fragment = functionality as NotificationDetailFragment
                // Kind 8 falls back to the fragment's placeholderImageRes, turned into a String,
                // when the item is null or has no image; imageUrl is therefore never null.
                val imageUrl = item?.image.takeIf { !it.isNullOrEmpty() }
                    ?: fragment.placeholderImageRes.toString()

                if (!c_2.y(imageUrl)) {
                    val dialog = ShowFullImageFragment()
                    val args = Bundle().apply {
                        putString("arg_image_url", imageUrl)
                    }
                    dialog.arguments = args
                    // The full-image dialog gets the chosen string under arg_image_url and is
                    // shown on the parent fragment manager.
                    dialog.show(fragment.parentFragmentManager, dialog.tag)
                }
            }
            else -> {
                val adapter = context as UserDetailsAdapter
                val emi = functionality as GetUserEmiModel

                // The else branch passes only the EMI id to the adapter's source, cast to
                // InstalledEmiObserver.
                val listener = adapter.source as InstalledEmiObserver
                listener.invoke(emi.id)
            }
        }

    }

    constructor(functionality: Any?, context: Any?, type: Int, flag: Boolean) {
        this.type = type
        this.functionality = functionality
        this.context = context
    }
}
