/*
 * Builds and shows SweetAlert dialogs for success, error and two-choice questions, each made by
 * the injected factory from a context and a kind number, then given its texts and click listeners.
 * Every confirm and cancel listener here dismisses its dialog with animation before any caller
 * callback runs. The progress-to-error method reuses the progress dialog held in BaseActivity's
 * shared fields rather than creating one, and clears those fields.
 */
package `in`.drarotix.dealer.utils.sweetalert

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.di.BaseActivity
import `in`.drarotix.dealer.R
import javax.inject.Inject

/**
 * Every method here gets a fresh dialog from this factory, except the progress-to-error update
 * when a progress dialog is showing.
 */
class SweetAlertDialogHelper @Inject constructor(
    private val sweetAlertDialogFactory: (Context, Int) -> SweetAlertDialog
) {

    fun showSuccessDialog(
        context: Context,
        title: String,
        contextText: String,
        onSuccessCode: () -> Unit
    ) {
        sweetAlertDialogFactory.invoke(context, 2)
            .setTitleText(title)
            .setContentText(contextText)
            .setConfirmClickListener {
                it.dismissWithAnimation()
                // Runs after the dismiss has started, so caller code runs while the dialog is
                // already closing.
                onSuccessCode()
            }
            .show()
    }

    fun showErrorDialog(
        context: Context,
        title: String,
        contextText: String
    ) {
        sweetAlertDialogFactory.invoke(context, 1)
            .setTitleText(title)
            .setContentText(contextText)
            .setConfirmClickListener {
                it.dismissWithAnimation()
            }
            .show()
    }

    fun decisionDialog(
        context: Context,
        title: String,
        contentText: String,
        firstButtonText: String,
        secondButtonText: String,
        onFirstDecision: () -> Unit,
        onSecondDecision: () -> Unit
    ) {

        sweetAlertDialogFactory.invoke(context, 3)
            .setTitleText(title)
            .setContentText(contentText)
            .setCancelClickListener {
                it.dismissWithAnimation()
                // The cancel button carries the first decision and the confirm button the second,
                // so firstButtonText labels cancel.
                onFirstDecision()
            }
            .setConfirmClickListener {
                it.dismissWithAnimation()
                onSecondDecision()
            }.also { dialog ->
                dialog.show()
                // The button labels are set after show(), on the dialog that is already visible.
                dialog.setCancelText(firstButtonText)
                dialog.setConfirmText(secondButtonText)
            }

    }


    // Show a dialog to confirm a chooser dialog
    fun showChooserDialog(
        context: Context,
        title: String,
        contentText: String,
        onConfirmCode: () -> Unit
    ) {
        sweetAlertDialogFactory.invoke(context, 3)
            .setTitleText(title)
            .setContentText(contentText)
            .setCancelClickListener {
                it.dismissWithAnimation()
            }
            .setConfirmClickListener {
                it.dismissWithAnimation()
                onConfirmCode()
            }.also { dialog ->
                dialog.show()
                // The labels come from the no and yes string resources, so only the confirm button
                // runs onConfirmCode.
                dialog.setCancelText(context.getString(R.string.no))
                dialog.setConfirmText(context.getString(R.string.yes))
            }
    }

    /**
     * Turns the shared progress dialog, if one is shown, into an error dialog with [title] and
     * [contentText]; with none shown, shows a new error dialog.
     */
    fun updateErrorToProgressFoDetailsDialog(context: Context, title: String, contentText: String) {
        val progress = BaseActivity.sweetAlert
        // A missing or hidden progress dialog falls back to a new error dialog, so the message is
        // still shown.
        if (progress == null || !progress.isShowing) {
            showErrorDialog(context, title, contentText)
            return
        }
        // It is no longer the progress dialog, so hiding progress later leaves it open.
        BaseActivity.sweetAlert = null
        BaseActivity.dialogVisible = false
        progress.setTitleText(title)
            .setContentText(contentText)
            .setConfirmClickListener {
                it.dismissWithAnimation()
            }
        // The type change comes last, after the texts and listener are already in place.
        progress.changeAlertType(SweetAlertDialog.ERROR_TYPE)
    }

    /**
     * Shows a success dialog; its confirm button closes it and goes back one step on
     * [fragmentManager]'s back stack.
     */
    fun updateErrorToNextTNDialog(
        context: Context,
        title: String,
        contentText: String,
        fragmentManager: FragmentManager
    ) {
        sweetAlertDialogFactory.invoke(context, 2)
            .setTitleText(title)
            .setContentText(contentText)
            .setConfirmClickListener {
                it.dismissWithAnimation()
                // Pops one back stack entry; with an empty back stack this does nothing beyond
                // closing the dialog.
                fragmentManager.popBackStack()
            }
            .show()
    }

}
