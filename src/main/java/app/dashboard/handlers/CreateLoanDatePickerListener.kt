package app.dashboard.handlers

import android.app.DatePickerDialog
import android.widget.DatePicker
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import java.util.Locale

/**
 * The loan form's first-EMI date: the picked day goes into the form as dd-MM-yyyy.
 */
class CreateLoanDatePickerListener(private val fragment: CreateLoanFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month counts from 0.
        fragment.getLoanViewModel().income.value =
            String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year)
    }
}
