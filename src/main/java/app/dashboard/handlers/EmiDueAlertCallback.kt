/*
 * Routes values posted to EmiDueAlertFragment through a branch picked by the index fixed at
 * construction. The branches cover navigation, lock-access state, alert dialogs from string pairs,
 * the notifications list of offersAdapter, the due-alert result, error-only results and the
 * lockDialog value of emiDueAlertAdapter. Loading states call c_2.H, and finished states call
 * c_2.o before updating the fragment.
 */
package app.dashboard.handlers

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserModel
import `in`.drarotix.dealer.dashboard.data.dtos.NotificationResponse
import `in`.drarotix.dealer.dashboard.ui.EmiDueAlertFragment

class EmiDueAlertCallback(
    private val fragment: EmiDueAlertFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                fragment.navigateToDashboardAction()
            }

            1 -> {
                val state = p1 as ApiResult<*>?
                fragment.dueAlertViewModel.errorState.value =
                    (state?.data as ActivatedUserModel?)?.pageModel?.userLockAccess
            }

            2 -> {
                // This is a non-null cast, so p1 must be a Pair whose two parts are the title and
                // the message.
                val actionPair = p1 as Pair<*, *>

                fragment.showAlertDialog(
                    fragment.requireContext(),
                    actionPair.first as String,
                    actionPair.second as String
                )
            }

            3 -> {
                val state = p1 as ApiResult<*>?
                when (state) {
                    is LoadingState ->
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )

                    is SuccessState -> {
                        c_2.o()
                        // Null data or a null data list submits an empty list, so the adapter is
                        // always given a list here.
                        fragment.offersAdapter.submitList(
                            (state.data as NotificationResponse?)?.data?.toList() ?: emptyList()
                        )
                    }

                    is ErrorResult -> {
                        c_2.o()
                        // On failure the list is cleared, which is why the notifications tab then
                        // reports no data.
                        fragment.offersAdapter.submitList(emptyList())
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                val state = p1 as ApiResult<*>?
                when (state) {
                    is LoadingState ->
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )

                    is SuccessState -> {
                        c_2.o()
                        // Both outcomes reach handleDueAlertResult, told apart only by the
                        // "success" or "failed" tag. The failure case also shows a dialog.
                        fragment.handleDueAlertResult("success", state.data as ActivatedUserModel?)
                    }

                    is ErrorResult -> {
                        c_2.o()
                        fragment.handleDueAlertResult("failed", state.data as ActivatedUserModel?)
                        val title =
                            fragment.requireContext().getString(R.string.failed)
                        val msg =
                            state.message ?: fragment.getString(R.string.an_error_occurred)
                        fragment.showAlertDialog(
                            context = fragment.requireContext(),
                            title = title,
                            contextText = msg
                        )
                    }

                    else -> Unit
                }
            }

            5 -> {
                val result = p1 as ApiResult<*>?
                if (result is ErrorResult) {
                    val title = fragment.requireContext().getString(R.string.failed)
                    val message = result.message ?: fragment.getString(R.string.an_error_occurred)
                    if(!fragment.offersSelected)
                    fragment.showAlertDialog(fragment.requireContext(), title, message)
                }
            }
            else -> {
                // Every index not matched above lands here and expects p1 to be an Int or null.
                fragment.emiDueAlertAdapter.lockDialog = p1 as Int?
            }
        }
    }
}
