/*
 * Returns the CreateLoanFragment it was built with on every call, acting as a function that
 * supplies that fragment on demand.
 */
package app.dashboard.handlers

import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment

internal class CreateLoanFragmentGetter(
    private val fragment: CreateLoanFragment,
    private val kind: Int
) : () -> CreateLoanFragment {

    override operator fun invoke(): CreateLoanFragment {
        return fragment
    }
}
