package app.listener

import android.content.DialogInterface

/**
 * A two-item chooser's click listener: the first item runs [onFirst], the second [onSecond].
 * [tag] tells the choosers apart (0 camera or gallery, 1 agreement options, 2 installment
 * options); they all behave the same.
 */
class OptionClickListener(
    private val onFirst: () -> Unit,
    val tag: Int,
    private val onSecond: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> onFirst()
            1 -> onSecond()
        }
    }
}
