/*
 * Collects one EMI payment for a loan and submits it through LoanPaymentViewModel. onCreateView
 * reads the ActivatedUserDetailModel from the "values" argument and keeps its loan id and user id.
 * onViewCreated fills the payment-mode spinner, wires the create button, observes three view-model
 * streams and, when the network is up, asks the view model to build the form. Pressing the create
 * button runs validateAllFields first, and only if it passes does the whole binding go to
 * fetchCreateInstallment, which reads the entered values from the views. Results come back through
 * the observers, which drive the dialogs, the progress indicator and the two status texts.
 */
package `in`.drarotix.dealer.user_details_e_one.ui

import app.auth.listeners.BaseHiltFragment
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EmiFormBinding
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.utils.ActionPair
import `in`.drarotix.dealer.utils.NetworkResult
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import app.userdetail.LoanPaymentViewModel
import views.ViewEffects

@AndroidEntryPoint
class CreateInstallmentFragment : BaseHiltFragment(21) {
    @Inject
    lateinit var sweetAlertDialogFactory: SweetAlertDialogHelper
    var binding: EmiFormBinding?=null
    val viewModel: LoanPaymentViewModel by viewModels()
    var userloanId: String ?=null
    var userId: Int ?=null
    var userDetailModel: ActivatedUserDetailModel?=null
    /**
     * The first entry is a placeholder that validateAllFields rejects by its exact text, so
     * renaming it here means changing that check too.
     */
    val paymentModes = listOf(
        "Select payment mode",
        "Cash",
        "Internet banking",
        "Mobile banking",
        "Qr code"
    )
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, paymentModes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The binding is non-null here only because onCreateView set it; the !! throws otherwise.
        binding!!.spinPaymentMode.adapter = adapter
        binding!!.btnCreateEmi.setOnClickListener {
            // Nothing is sent unless validation passes. The installment status is always sent as
            // "Success", and userId was filled from the model in onCreateView.
            if (validateAllFields()) {
                binding?.let { binds ->
                    viewModel.fetchCreateInstallment(
                        binding = binds,
                        installmentPaymentStatus = "Success",
                        userId = userId!!
                    )
                }
            }
        }
        ViewEffects.attach(binding!!.btnCreateEmi)
        binding!!.iconBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A null response shows an error dialog and "Failed: Try Again". A successful one shows
        // its body's message both in a dialog and in the status text.
        viewModel.repository.statusLiveData.observe(viewLifecycleOwner) {
            binding?.apply {

                // The status text takes the value of this expression. A non-null result that is
                // not Success, such as Error or Loading, shows "Failed:" followed by its own
                // message.
                status.text = if (it != null) {
                    when {
                        it is NetworkResult.Success<*> -> {
                            val message = (it.data as CommonResponseModel?)?.message.toString()
                            sweetAlertDialogFactory.updateErrorToNextTNDialog(
                                requireContext(),
                                "Success",
                                message,
                                requireActivity().supportFragmentManager
                            )
                            "Success: ${(it.data as CommonResponseModel?)?.message}"
                        }

                        else -> "Failed: ${(it as? NetworkResult<*>)?.message}"
                    }
                } else {
                    showError(
                        requireContext(),
                        getString(R.string.titleError),
                        "Try Again!"
                    )
                    "Failed: Try Again"
                }

            }
        }
        // Loading opens the progress indicator and Success does nothing, so on this path the
        // indicator stays open until the result observer below dismisses it.
        viewModel.repository.detailsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Error<*> -> {
                    sweetAlertDialogFactory.updateErrorToProgressFoDetailsDialog(
                        requireContext(),
                        getString(R.string.titleFailed),
                        it.message.toString()
                    )
                }

                is NetworkResult.Loading<*> -> {

                    AppUtils.showProgress(requireContext())
                }

                is NetworkResult.Success<*> -> {

                }
            }
        }
        // Carries the outcome of the form load and of the submission. Processing shows progress;
        // Failure and Success both dismiss it, then show an error dialog or write the message into
        // paymentStatus.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is ActionPair.Failure -> {
                    AppUtils.dismissProgress()

                    showError(
                        requireContext(),
                        it.title,
                        it.message
                    )

                }
                is ActionPair.Success -> {
                    AppUtils.dismissProgress()

                    binding?.apply {
                        paymentStatus.text = it.message
                        status.text = "Success"
                    }
                }
                is ActionPair.Processing -> {
                    AppUtils.showProgress(requireContext())

                }
            }
        }
        // The form is requested only when the network is available. userloanId was stored as a
        // string and goes back to Int here, and toInt throws on a non-numeric value.
        if(AppUtils.isNetworkAvailable(requireContext()))
            viewModel.createForm(userloanId!!.toInt(), userId!!)
        else{
            showError(requireContext(),getString(R.string.titleInternet),getString(R.string.contentInternet))
        }
    }
    /**
     * The checks run in order, and the first that fails reports its problem and returns false; the
     * method also returns false when binding is null. Only a BitmapDrawable in screenShotView
     * counts as a screenshot; any other drawable, or none, counts as no screenshot.
     */
    private fun validateAllFields(): Boolean {
        binding?.apply {
            val emiAmount = txtMobile.text.toString().trim()
            var combinedRemarks = txtRemark.text.toString().trim()
            val selectedMode = spinPaymentMode.selectedItem.toString().trim()
            val screenshot = if (screenShotView.drawable is BitmapDrawable) {
                (screenShotView.drawable as BitmapDrawable).bitmap
            } else {
                null
            }

            return when {

                emiAmount.isEmpty() -> {
                    txtMobile.error = "Please enter EMI Amount"
                    false
                }

                selectedMode.isEmpty() || selectedMode == "Select payment mode" -> {
                    showError(
                        requireContext(),
                        getString(R.string.titleError),
                        "Please select a payment mode"
                    )
                    false
                }

                // For example, "Mobile banking" with remarks "paid" and no screenshot stops here.
                // The same mode with neither remarks nor a screenshot passes this check and stops
                // at the later one that asks for both.
                selectedMode != "Cash" && combinedRemarks.isNotEmpty() && screenshot == null -> {
                    showError(
                        requireContext(),
                        getString(R.string.titleError),
                        "Please upload screenshot"
                    )
                    false
                }

                // Applies to every mode, so "Cash" with a screenshot but empty remarks fails here.
                screenshot != null && combinedRemarks.isEmpty() -> {
                    showError(
                        requireContext(),
                        getString(R.string.titleError),
                        "Please enter remarks"
                    )
                    false
                }

                selectedMode != "Cash" && screenshot==null -> {
                    showError(
                        requireContext(),
                        getString(R.string.titleError),
                        "Please upload screenshot and enter remarks."
                    )
                    false
                }
                selectedMode != "Cash" && combinedRemarks.isEmpty() -> {
                    showError(
                        requireContext(),
                        getString(R.string.titleError),
                        "Please enter remarks."
                    )
                    false
                }

                // Cash reaches this branch only with no screenshot, or with both a screenshot and
                // remarks, and it passes in either case.
                selectedMode == "Cash" -> {
                    combinedRemarks = "notes"
                    true
                }

                else -> true
            }
        }
        return false
    }


    fun showError(context: Context, title: String, contextText: String){
        sweetAlertDialogFactory.showErrorDialog(context, title, contextText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // The "values" argument must hold an ActivatedUserDetailModel; the !! on the next lines
        // throws if it is missing, before any view exists.
        userDetailModel = arguments?.getSerializable("values") as ActivatedUserDetailModel?
        userloanId = userDetailModel!!.userloanId.toString()
        userId = userDetailModel!!.id
        binding = EmiFormBinding.inflate(inflater, container, false)
        // Lets the layout's binding expressions use the view model, tied to the view's lifecycle
        // rather than the fragment's.
        binding!!.setViewModel(viewModel)
        binding!!.lifecycleOwner=viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. The observers are tied to
        // viewLifecycleOwner, so they stop receiving together with the view.
        binding = null
    }

}
