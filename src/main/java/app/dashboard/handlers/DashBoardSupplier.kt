/*
 * Runs one of three dashboard actions chosen by kind. Kind 0 returns a Play Core app update
 * manager for the fragment's context. Kind 1 starts a token fetch on the login view model. Any
 * other kind opens a dialog for editing the lock screen message. Only kind 0 yields a usable
 * value; the other kinds return Unit. Kind 0 and the dialog branch call requireContext, so the
 * fragment must be attached when they run.
 */
package app.dashboard.handlers

import android.view.LayoutInflater
import androidx.lifecycle.viewModelScope
import app.listener.LoadingState
import app.databinding.MessageEditorBinding
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import kotlinx.coroutines.launch

class DashBoardSupplier(
    private val fragment: DashBoardFragment,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context: android.content.Context = fragment.requireContext()
                return AppUpdateManagerFactory.create(context)
            }
            1 -> {
                val viewModel = fragment.getLoginViewModel()
                val session = fragment.sharedPreferences.getSession()
                val sharedResponse = fragment.sharedPreferences.getLoginResponse()
                val token = sharedResponse.token.toString()
                // Posting a LoadingState before the launch lets tokenState observers show progress
                // before fetchToken runs. postValue delivers the value on the main thread, so this
                // can be called from any thread.
                viewModel.repository.tokenState.postValue(LoadingState<Any?>())
                // fetchToken runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when this fragment's view goes away.
                viewModel.viewModelScope.launch {
                    viewModel.repository.fetchToken(session, token)
                }
                return Unit
            }
            else -> {
                val dialogManager: app.core.DialogHelper = fragment.session
                val context: android.content.Context = fragment.requireContext()
                val from = LayoutInflater.from(context)
                val binding = MessageEditorBinding.inflate(from)
                val edtMessage = binding.edtMessage
                val ivEdit = binding.ivEditMessage
                val ivRemove = binding.ivRemoveMessage
                // The helper's first value is cast to SharedPrefManager; a value of any other type
                // throws ClassCastException here.
                val sharedPrefManager = dialogManager.first as app.prefs.SharedPrefManager
                val lockScreenDynamicMessage = sharedPrefManager.getLockScreenDynamicMessage()
                // When c_2.y returns false for the stored message, the field is prefilled and both
                // icons are shown (0 is View.VISIBLE). Otherwise both icons are hidden (8 is
                // View.GONE).
                if (!com.bumptech.glide.c_2.y(lockScreenDynamicMessage)) {
                    edtMessage.setText(lockScreenDynamicMessage)
                    ivRemove.visibility = 0
                    ivEdit.visibility = 0
                } else {
                    ivRemove.visibility = 8
                    ivEdit.visibility = 8
                }
                val root = binding.root
                val builder = androidx.appcompat.app.AlertDialog.Builder(context)
                builder.setView(root)
                builder.setMessage(R.string.lock_screen_dynamic_message)
                val dialog = builder.create()
                // The dialog is shown before the listeners are attached. The cancel and save
                // listeners receive this same dialog instance.
                dialog.show()
                edtMessage.addTextChangedListener(app.auth.listeners.TextWatcherImpl(dialogManager, 1, binding))
                ivEdit.setOnClickListener(app.listener.EmiClickListener(binding, 0, context))
                ivRemove.setOnClickListener(app.listener.EmiClickListener(binding, 2, dialogManager))
                binding.btnCancel.setOnClickListener(app.listener.CancelListener(dialog, 1))
                binding.btnSave.setOnClickListener(app.listener.ConfirmListenerImpl(binding, context, dialogManager, dialog))
                return Unit
            }
        }
    }
}
