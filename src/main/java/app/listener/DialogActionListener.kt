package app.listener

import android.content.DialogInterface
import com.google.gson.JsonObject as AppInfo
import app.support.DelegatingHandler as ApiCallback
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.ui.UpdateSignatureFragment

/**
 * type picks the branch, and functionality and argument are cast to that branch's types.
 */
class DialogActionListener : DialogInterface.OnClickListener {

    val type: Int
    val functionality: Any?
    val argument: Any?

    constructor(functionality: Any?, type: Int, argument: Any?) {
        this.type = type
        this.functionality = functionality
        this.argument = argument
    }

    // which is the index of the chosen list item
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val firstAction = functionality as () -> Unit
                val secondAction = argument as () -> Unit

                // In type 0, only index 0 or 1 runs an action, and the dialog is not cancelled
                // here.
                when (which) {
                    0 -> firstAction.invoke()
                    1 -> secondAction.invoke()
                }
            }

            1 -> {
                val firstAction = functionality as () -> Unit
                val secondAction = argument as () -> Unit
                // Types 1 and 2 cancel the dialog before the action, and any index other than 0
                // runs the second action.
                if (which == 0) {
                    dialog?.cancel()
                    firstAction.invoke()
                } else {
                    dialog?.cancel()
                    secondAction.invoke()
                }
            }

            2 -> {

                val positiveAction = functionality as () -> Unit
                val negativeAction = argument as () -> Unit

                if (which == 0) {
                    dialog?.cancel()
                    positiveAction()
                } else {
                    dialog?.cancel()
                    negativeAction.invoke()
                }
            }
            else -> {
                // Other types: c_2.H is called before the post, and the result is handled by
                // ApiCallback with code 7.
                val fragment = functionality as UpdateSignatureFragment
                val reqBody = argument as AppInfo
                c_2.H(fragment.requireContext(), fragment.getString(R.string.downloadMsg))
                fragment.userDetailsApi.postUserSignature(reqBody).enqueue(ApiCallback(7, fragment))
            }

        }
    }
}
