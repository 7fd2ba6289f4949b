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
                val entity = owner as MessageEditorBinding
                val imageView = entity.imageView
                if (!com.bumptech.glide.c_2.y(s)) {
                    val prefManager = (target as DialogHelper).first as PrefManager
                    if (s == prefManager.getStoredText()) {
                        imageView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.GONE
                    }
                } else {
                    entity.secondaryView.visibility = View.GONE
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                if (s != null) {
                    if (s.length == 1) {
                        (target as EditText?)?.requestFocus()
                    }
                }
                val fragment = owner as LockScreenFragment
                val binding = fragment.binding!!
                val fourth = binding.s as EditText
                val third = binding.r as EditText
                val second = binding.q as EditText
                val first = binding.p as EditText
                val ti = fourth.text
                val t3 = third.text
                val t2 = second.text
                val t1 = first.text
                if (t1 == null || t1.length != 1 ||
                    (t2 == null || t2.length != 1) ||
                    (t3 == null || t3.length != 1) ||
                    (ti == null || ti.length != 1)) return
                val sl = "${first.text}${second.text}${third.text}${fourth.text}"
                val tl: String = fragment.prefManager.preferences.getString("_gmmlockerLockAppPin", "") ?: ""
                if (tl == sl) {
                    m4.a_2.m(fragment).j(R.id.action_lockScreenFragment_to_dashBoardFragment, null)
                } else {
                    fragment.sweetAlertDialogHelper.showErrorDialog(
                        fragment.N(),
                        fragment.l(R.string.lock_screen_pin),
                        fragment.l(R.string.please_enter_correct_pin)
                    )
                    val digits = fragment.binding!!
                    val firstDigit = digits.p as EditText
                    for (editText in listOf(
                        firstDigit, digits.q as EditText, digits.r as EditText, digits.s as EditText
                    )) {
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
