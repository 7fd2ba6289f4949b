package app.dashboard.handlers

import android.view.LayoutInflater
import androidx.lifecycle.viewModelScope
import app.dialog.DialogParams
import app.listener.LoadingState
import app.databinding.MessageEditorBinding
import app.update.ContextModule
import app.update.UpdateComponent
import app.update.UpdateComponentHolder
import app.update.UpdateManager
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment
import kotlinx.coroutines.launch

internal class DashBoardSupplier(
    private val fragment: DashBoardFragment,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        // kind 0 returns the UpdateManager, 1 refreshes the token, and any other value opens the
        // lock screen message editor.
        when (kind) {
            0 -> {
                val context: android.content.Context = fragment.requireContext()
                // The component is created once under a lock on the holder class, so concurrent
                // callers share one instance.
                val component = synchronized(UpdateComponentHolder::class.java) {
                    if (UpdateComponentHolder.instance == null) {
                        val applicationContext = context.applicationContext
                        UpdateComponentHolder.instance = UpdateComponent(
                            ContextModule(applicationContext ?: context, 5, false)
                        )
                    }
                    UpdateComponentHolder.instance
                }
                return component.provider.zza() as UpdateManager?
            }
            1 -> {
                val viewModel = fragment.getLoginViewModel()
                val session = fragment.getSharedPreferences().getSession()
                val sharedResponse = fragment.getSharedPreferences().getLoginResponse()
                val token = sharedResponse.token.toString()
                // Loading is posted before the coroutine starts, so observers see it ahead of the
                // fetch result.
                viewModel.repository.tokenState.postState(LoadingState())
                // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.repository.fetchToken(session, token)
                }
                return Unit
            }
            else -> {
                val dialogManager: app.common.DialogManager = fragment.dialogManager
                val context: android.content.Context = fragment.requireContext()
                val from = LayoutInflater.from(context)
                val binding = MessageEditorBinding.inflate(from)
                val edtMessage = binding.edtMessage
                val ivEdit = binding.ivEditMessage
                val ivRemove = binding.ivRemoveMessage
                val sharedPrefManager = dialogManager.sharedPrefManager
                val lockScreenDynamicMessage = sharedPrefManager.getLockScreenDynamicMessage()
                // The saved message is prefilled, and the edit and remove icons are toggled
                // together depending on whether one exists.
                if (!com.bumptech.glide.c_2.y(lockScreenDynamicMessage)) {
                    edtMessage.setText(lockScreenDynamicMessage)
                    ivRemove.visibility = 0
                    ivEdit.visibility = 0
                } else {
                    ivRemove.visibility = 8
                    ivEdit.visibility = 8
                }
                val root = binding.root
                val builder = com.google.android.gms.internal.clearcut.b1_2(context)
                val params = builder.p as DialogParams
                params.view = root
                params.message = params.context.getText(R.string.lock_screen_dynamic_message)
                // The same dialog instance is handed to the cancel and save listeners below.
                val dialog = builder.b()
                dialog.show()
                // The watcher is attached after the prefill above, so the initial setText does not
                // trigger it.
                edtMessage.addTextChangedListener(app.auth.listeners.TextWatcherImpl(dialogManager, 1, binding))
                ivEdit.setOnClickListener(app.listener.EmiClickListener(binding, 0, context))
                ivRemove.setOnClickListener(app.listener.EmiClickListener(dialogManager, binding, 2, false))
                binding.btnCancel.setOnClickListener(app.listener.CancelListener(dialog, 1))
                binding.btnSave.setOnClickListener(app.listener.ConfirmListenerImpl(binding, context, dialogManager, dialog))
                return Unit
            }
        }
    }
}
