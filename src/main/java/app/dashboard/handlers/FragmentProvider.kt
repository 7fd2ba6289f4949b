/*
 * Returns the same DashBoardFragment for every _caseId, so callers get that fragment whichever
 * case they pass.
 */
package app.dashboard.handlers

import `in`.drarotix.dealer.dashboard.ui.DashBoardFragment

internal class FragmentProvider(
    private val fragment: DashBoardFragment,
    private val _caseId: Int
) : () -> Any {
    override fun invoke(): Any = when (_caseId) {
        0 -> fragment

        1 -> fragment

        2 -> fragment

        else -> fragment
    }
}
