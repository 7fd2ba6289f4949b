package app.userdetails.actions

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import app.userdetail.InstallEmiSummary
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserEmiModel
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserModel
import `in`.drarotix.dealer.user_details_e_one.ui.InstalledEmiFragment

/**
 * The selector picks the branch, and each branch casts value to its own type. A source wired to
 * the wrong selector fails with a ClassCastException, not a silent no-op.
 */
class InstalledEmiObserver(
    private val fragment: InstalledEmiFragment,
    private val selector: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                // Asks for confirmation before the EMI is deleted.
                val emiId = value as Int
                fragment.sweetAlertDialogFactory.showChooserDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.emielete),
                    fragment.getString(R.string.contentDeleteemi),
                    DeleteEmiListener(fragment, emiId)
                )
            }

            // Selector 1 takes the delete request's result. Each state calls c_2.o() before
            // showing its own dialog, so the order of those calls is kept the same in every state.
            1 -> when (val result = value as ApiResult<*>) {
                is LoadingState -> {
                    c_2.o()
                    c_2.H(fragment.requireContext(), fragment.getString(R.string.fetchingYourData))
                }
                is SuccessState -> {
                    c_2.o()
                    fragment.sweetAlertDialogFactory.showSuccessDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.emielete),
                        fragment.getString(R.string.contentEmiDeletedSuccess),
                        { fragment.loadEmiDetails() }
                    )
                }
                is ErrorResult -> {
                    c_2.o()
                    fragment.showError(
                        fragment.requireContext(),
                        fragment.getString(R.string.lblFailed),
                        result.message ?: fragment.getString(R.string.something_went_wrong)
                    )
                }
            }

            2 -> when (val result = value as ApiResult<*>) {
                is LoadingState -> {
                    c_2.o()
                    c_2.H(fragment.requireContext(), fragment.getString(R.string.fetchingYourData))
                }
                is SuccessState -> {
                    c_2.o()
                    // A success with null data changes nothing. mutableDetails and mutableHistory
                    // keep their old values.
                    val getUserModel = result.data as GetUserModel?
                    if (getUserModel != null) {
                        fragment.getViewModel().apply {
                            val details = getUserModel.getUserDetailsModel
                            val emis = details?.emis

                            emis?.let {
                                mutableDetails.value = emis

                                // Total Paid & Remaining
                                val loan = details?.loan
                                if (loan != null) {
                                    val paid = emis.sumOf { it.emiAmount }
                                    val loanAmount = loan.loanAmount ?: 0
                                    val remaining = loanAmount - paid

                                    mutableHistory.value = InstallEmiSummary(loanAmount, paid, remaining)
                                }
                            }
                        }
                    }
                }
                is ErrorResult -> {
                    c_2.o()
                    fragment.showError(
                        fragment.requireContext(),
                        fragment.getString(R.string.lblFailed),
                        result.message ?: fragment.getString(R.string.something_went_wrong)
                    )
                }
            }

            3 -> {
                // This is an unchecked cast. A list of another element type only fails later, when
                // an item is read.
                fragment.installEmiAdapter.submitList(value as List<GetUserEmiModel>)
            }

            4 -> {
                val summary = value as InstallEmiSummary
                // This throws if binding is null. executePendingBindings applies the new summary
                // at once instead of on the next frame.
                fragment.binding!!.apply {
                    setSummary(summary)
                    executePendingBindings()
                }
            }

            else -> {
                // The pair's values are not shown; a generic failure message is used instead.
                val (first: String, second: String) = value as Pair<String, String>
                fragment.showError(fragment.requireContext(), fragment.getString(R.string.lblFailed), fragment.getString(R.string.something_went_wrong))
            }
        }
    }
}
