/*
 * Handles clicks in several unrelated ways, with `type` choosing the branch. Kinds 0 and 1 show a
 * chooser dialog through the SweetAlertDialogHelper stored in a DialogHelper's second slot, and
 * give that dialog a lambda that runs the passed callback. Kind 2 turns a dashboard menu tap into
 * a NavController navigation or a logout call. Any other kind draws a user row into a PNG in the
 * cache and shares it. The three constructor values are untyped and each kind casts them
 * differently, so a caller that passes the wrong objects for its type gets a ClassCastException at
 * click time.
 */
package app.listener

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.core.DialogHelper
import app.userslist.UsersAdapter
import app.userslist.UserViewHolder
import com.bumptech.glide.c_2
import androidx.navigation.NavController as c0_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import java.io.File
import java.io.IOException

/**
 * The field meanings change with type; for example, in kind 2 `title` is a MenusModel and
 * `adapterPosition` is the logout lambda.
 */
class ActionClickListener : View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1 or 2, with every other value going to the share flow.
     */
    val type: Int
    val title: Any?
    val functionality: Any?
    val adapterPosition: Any?

    constructor(title: Any?, functionality: Any?, type: Int, adapterPosition: Any?) {
        this.type = type
        this.title = title
        this.functionality = functionality
        this.adapterPosition = adapterPosition
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Kind 0 reads `title` as the Context, `functionality` as a DialogHelper whose
                // second is a SweetAlertDialogHelper, and `adapterPosition` as a no-argument
                // callback. The callback is not run here; it is wrapped in the lambda given to the
                // chooser dialog.
                val context1 = title as Context

                val dialogHelper1 =
                    ((functionality as DialogHelper).second) as SweetAlertDialogHelper
                val callback = adapterPosition as (() -> Unit)
                // When c_2.x(context) is false, no chooser appears and the callback is never
                // handed out; a dialog built from the titleInternet and contentInternet strings is
                // shown instead.
                if (c_2.x(context1)) {
                    val title = context1.getString(R.string.remove_password_)
                    dialogHelper1.showChooserDialog(
                        context1,
                        title,
                        context1.getString(R.string.are_you_sure_to_remove_password),
                        { callback.invoke() }
                    )
                } else {
                    dialogHelper1.showErrorDialog(
                        context1,
                        context1.getString(R.string.titleInternet),
                        context1.getString(R.string.contentInternet)
                    )
                }
            }

            // Kind 1 takes the same three arguments as kind 0 but asks about terminating a
            // session. Unlike kind 0, it casts to SweetAlertDialogHelper inside each branch, after
            // the c_2.x check.
            1 -> {
                val context2 = title as Context
                val dialogHelper2 = functionality as DialogHelper
                val callback = adapterPosition as (() -> Unit)

                if (c_2.x(context2)) {
                    val title = context2.getString(R.string.terminate_session)
                    val message = context2.getString(R.string.are_you_sure_to_terminate_session)
                    context2.getString(R.string.cancel)
                    val dialogHelper = dialogHelper2.second as SweetAlertDialogHelper

                    dialogHelper.showChooserDialog(
                        context2,
                        title,
                        message,
                        { callback.invoke() }
                    )
                } else {
                    val title = context2.getString(R.string.titleInternet)
                    val message = context2.getString(R.string.contentInternet)
                    val dialogHelper = dialogHelper2.second as SweetAlertDialogHelper
                    dialogHelper.showErrorDialog(context2, title, message)
                }
            }

            // Kind 2 maps the menu item id to a navigation action. This when has no else, so ids
            // without a branch, such as 14, 16 or 17, make the click do nothing.
            2 -> {
                val menuItem = title as MenusModel
                val navController = functionality as c0_2
                val onLogout = adapterPosition as (() -> Unit)


                // Ids 3, 10 and 11 all open usersListFragment and differ only in the bundle: 3
                // sends UsersType active, 10 sends unlock with bulk_lock, and 11 sends lock with
                // bulk_unlock.
                when (menuItem.id) {
                    1 -> {
                        val bundle = Bundle().apply {
                            // The AddCustomerActivity boolean is the only argument passed to
                            // addCustomerFragment.
                            putBoolean("AddCustomerActivity", true)
                        }
                        navController.navigate(R.id.action_dashBoardFragment_to_addCustomerFragment, bundle)
                    }

                    2 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_appQRFragment, null)
                    }

                    3 -> {
                        val bundle = Bundle().apply {
                            putString("UsersType", "active")
                        }
                        navController.navigate(R.id.action_dashBoardFragment_to_usersListFragment, bundle)
                    }

                    4 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_keyFragment, null)
                    }

                    10 -> {
                        val bundle = Bundle().apply {
                            putString("UsersType", "unlock")
                            putString("bulk_user_flag", "bulk_lock")
                        }
                        navController.navigate(R.id.action_dashBoardFragment_to_usersListFragment, bundle)
                    }

                    11 -> {
                        val bundle = Bundle().apply {
                            putString("UsersType", "lock")
                            putString("bulk_user_flag", "bulk_unlock")
                        }
                        navController.navigate(R.id.action_dashBoardFragment_to_usersListFragment, bundle)
                    }

                    5 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_userProfileFragment, null)
                    }

                    6 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_videoBrandFragment, null)
                    }

                    7 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_runningPhoneQrFragment, null)
                    }

                    // Id 99 leads to the same runningPhoneQrFragment destination as id 7.
                    99 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_runningPhoneQrFragment, null)
                    }

                    8 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_serviceNumberFragment, null)
                    }

                    12 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_sendAdsFragment, null)
                    }

                    9 -> {
                        // Id 9 is the only handled menu id that does not navigate; it runs the
                        // lambda passed as `adapterPosition`.
                        onLogout()
                    }

                    13 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_codeHistoryFragment, null)
                    }

                    18 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_dueAlertFragment, null)
                    }

                    15 -> {
                        navController.navigate(R.id.action_dashBoardFragment_to_dealerFeedbackFragment, null)
                    }
                }
            }
            else -> {
                // The share flow reads `title` as the UsersAdapter, `functionality` as the row's
                // ActivatedUserDetailModel, and `adapterPosition` as its UserViewHolder.
                val adapter = title as UsersAdapter
                val item = functionality as ActivatedUserDetailModel?
                val holder = adapterPosition as UserViewHolder
                // Returns quietly when the adapter has no fragment, because both the context and
                // the share launch come from it. A null item is checked only after that, and
                // throws NullPointerException.
                val fragment = adapter.fragment ?: return
                item!!

                val view = holder.itemView
                // The bitmap takes the row's current width and height. A row that has not been
                // laid out has zero size, and createBitmap throws for that.
                val bitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                // Painting the background first, or plain white when the row has none, keeps the
                // PNG from having transparent areas wherever the row itself draws nothing.
                val bg = view.background
                if (bg != null) {
                    bg.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }

                view.draw(canvas)
                val context = fragment.requireContext()
                // Images go under cacheDir/images. The FileProvider registered as the package name
                // plus .provider must cover this folder, or getUriForFile throws
                // IllegalArgumentException.
                val shareDir = File(context.cacheDir, "images")
                shareDir.mkdirs()

                // The millisecond timestamp gives each share its own file, so shares made in
                // different milliseconds never write to the same path.
                val file = File(shareDir, "shared_card_${System.currentTimeMillis()}.png")
                var imageUri: Uri? = null

                // An IOException while writing leaves imageUri null, which sends the flow to the
                // toast below instead of sharing.
                try {
                    file.outputStream().use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    imageUri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        file
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (imageUri != null) {

                    val shareContext = fragment.requireContext()
                    // String templates turn a null field into the text null rather than failing,
                    // so the message always has all three lines.
                    val phone = "${item.phone}"
                    val device1 = "${item.imeiDeviceId}"
                    val device2 = "${item.imeiOrDeviceId2}"
                    try {
                        val whatsappMessage = """
            *Phone:* $phone
            *Device ID 1:* $device1
            *Device ID 2:* $device2
        """.trimIndent()

                        // The first attempt targets the WhatsApp package directly, with asterisks
                        // marking bold labels. FLAG_GRANT_READ_URI_PERMISSION lets the receiving
                        // app read the content URI.
                        val whatsappIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            putExtra(Intent.EXTRA_STREAM, imageUri)
                            putExtra(Intent.EXTRA_TEXT, whatsappMessage)
                            setPackage("com.whatsapp")
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        shareContext.startActivity(whatsappIntent)

                    } catch (e: ActivityNotFoundException) {
                        // When WhatsApp is not installed, startActivity throws
                        // ActivityNotFoundException. The same image then goes through the system
                        // chooser with plain labels.
                        val genericMessage = """
            Phone: $phone
            Device ID 1: $device1
            Device ID 2: $device2
        """.trimIndent()

                        val genericIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            putExtra(Intent.EXTRA_STREAM, imageUri)
                            putExtra(Intent.EXTRA_TEXT, genericMessage)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        shareContext.startActivity(
                            Intent.createChooser(genericIntent, "Share Image")
                        )
                    }

                } else {
                    // Reached only when writing the PNG or building its URI failed.
                    Toast.makeText(
                        fragment.requireContext(),
                        "Unable to share image",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
    }
}
