/*
 * Is attached as a TextWatcher, with mode picking its role. In mode 0 target is the next digit
 * field or null, and owner is the LockScreenFragment. In other modes target is a DialogHelper
 * whose first is a PrefManager, and owner is a MessageEditorBinding. Mode 0 acts only in
 * afterTextChanged and the other modes only in onTextChanged; beforeTextChanged does nothing in
 * either.
 */
package app.auth.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.core.DialogHelper
import app.databinding.MessageEditorBinding
import app.prefs.PrefManager
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.ui.LockScreenFragment

/**
 * Mode 0 moves focus to the next PIN digit and checks the lock screen PIN once all four
 * digits are entered; other modes toggle the owner's views while the text changes.
 */
class PinDigitWatcher(
    val target: Any?,
    val mode: Int,
    val owner: Any?
) : TextWatcher {

    private fun ignoreTextEdit(start: Int, before: Int, count: Int, text: CharSequence?) {
    }

    private fun ignoreTextReplace(start: Int, before: Int, count: Int, text: CharSequence?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {}
            else -> {
                // When the text equals the stored lock screen dynamic message the edit icon is
                // shown, otherwise it is hidden; the else branch only hides the remove icon and
                // leaves the edit icon as it was.
                val entity = owner as MessageEditorBinding
                val imageView = entity.ivEditMessage
                if (!com.bumptech.glide.c_2.y(s)) {
                    val prefManager = (target as DialogHelper).first as PrefManager
                    if (s.toString() == prefManager.getLockScreenDynamicMessage()) {
                        imageView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.GONE
                    }
                } else {
                    entity.ivRemoveMessage.visibility = View.GONE
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                if (s != null) {
                    // Focus moves on as soon as this field holds one character; a null target just
                    // skips the move.
                    if (s.length == 1) {
                        (target as EditText?)?.requestFocus()
                    }
                }
                val fragment = owner as LockScreenFragment
                val binding = fragment.binding!!
                val fourth = binding.pinDigit4 as EditText
                val third = binding.pinDigit3 as EditText
                val second = binding.pinDigit2 as EditText
                val first = binding.pinDigit1 as EditText
                val ti = fourth.text
                val t3 = third.text
                val t2 = second.text
                val t1 = first.text
                // Checking stops unless all four fields hold exactly one character, so filling the
                // first three only moves focus.
                if (t1 == null || t1.length != 1 ||
                    (t2 == null || t2.length != 1) ||
                    (t3 == null || t3.length != 1) ||
                    (ti == null || ti.length != 1)) return
                // Example: digits 1, 2, 3, 4 build "1234", which must equal the stored PIN
                // exactly; when no PIN is stored, the default "" never matches four characters.
                val sl = "${first.text}${second.text}${third.text}${fourth.text}"
                val tl: String = fragment.pinRepository.preferences.getString("_gmmlockerLockAppPin", "") ?: ""
                if (tl == sl) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_lockScreenFragment_to_dashBoardFragment, null)
                } else {
                    fragment.dialogHelper.showErrorDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.lock_screen_pin),
                        fragment.getString(R.string.please_enter_correct_pin)
                    )
                    val digits = fragment.binding!!
                    val firstDigit = digits.pinDigit1 as EditText
                    for (editText in listOf(
                        firstDigit, digits.pinDigit2 as EditText, digits.pinDigit3 as EditText, digits.pinDigit4 as EditText
                    )) {
                        // Clearing fires this watcher again on each field; the first cleared field
                        // is already empty, so the length check returns early and no second
                        // comparison or dialog follows.
                        editText.text?.clear()
                    }
                    firstDigit.requestFocus()
                }
            }
            else -> {
            }
        }
    }
}
