/*
 * Shows one customer's details and device-feature rows for a dealer, reading the customer from the
 * fragment arguments and pushing it into both the data binding and UserActionViewModel. The view
 * model drives the screen through three LiveData streams: navigationEvents carries string events
 * that open the loan form, the location dialog or the offline lock/unlock dialog; features
 * refreshes the row list and the bound customer; operationResult drives the progress, success and
 * error dialogs. Lock, unlock and remove are wired separately through wireCustomerCommands with
 * UsersViewModel. The binding exists only from onCreateView to onDestroyView, and every binding!!
 * here runs inside that window.
 */
package `in`.drarotix.dealer.user_details_e_one.ui

import app.auth.listeners.BaseHiltFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.DialogHelper
import app.databinding.LoanDetailBinding
import app.dealer.users.UsersViewModel
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import app.prefs.SharedPrefManager
import app.userdetail.UserActionViewModel
import app.userdetails.UserDetailsAdapter
import app.userdetails.wireCustomerCommands
import app.userdetails.actions.UserDetailsActionHandler
import com.bumptech.glide.c_2
import dagger.hilt.android.AndroidEntryPoint
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject

/**
 * A customer's details for dealers of access level 1: the customer, the device feature rows, the
 * installment menu, the location list and the offline (SMS) lock and unlock.
 */
@AndroidEntryPoint
class UserDetailsE1Fragment : BaseHiltFragment(22) {

    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper

    @Inject
    lateinit var dialogManager: DialogHelper

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    /**
     * Nullable so onDestroyView can drop the view tree while the fragment instance lives on; the
     * binding!! reads assume the view exists.
     */
    var binding: LoanDetailBinding? = null
    /**
     * Starts as the argument's copy and is replaced by the view model's copy each time features
     * emits, so later handlers see the latest fetch.
     */
    var userDetailModel: ActivatedUserDetailModel? = null

    val featuresViewModel: UserActionViewModel by viewModels()

    /** Lock, unlock and remove go the users list's way. */
    val usersViewModel: UsersViewModel by viewModels()
    /**
     * Assigned in onViewCreated before the features observer is registered, which is the only
     * place it is read.
     */
    lateinit var userFeaturesAdapter: UserDetailsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details_e1, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument yields null, and the safe cast keeps it null rather than throwing.
        userDetailModel = arguments?.getSerializable("user_detail_E.0") as ActivatedUserDetailModel?
        featuresViewModel.userDetail = userDetailModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(featuresViewModel)
        binding!!.setUserDetail(userDetailModel)
        // Falls back to 1 when the preference was never written.
        binding!!.setSelectedIndex(sharedPrefManager.preferences.getInt("dealer_feature_access", 1))
        // Applies the variables immediately rather than on the next frame, so the first layout
        // already shows the customer.
        binding!!.executePendingBindings()

        userFeaturesAdapter = UserDetailsAdapter(featuresViewModel)
        binding!!.featuresList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.featuresList.adapter = userFeaturesAdapter

        // The spinner is cleared at once instead of waiting for the reload, so it never stays on
        // if the load fails.
        binding!!.swipeLayout.setOnRefreshListener {
            binding!!.swipeLayout.isRefreshing = false
            featuresViewModel.reload()
        }
        binding!!.backIcon.setOnClickListener { findNavController().navigateUp() }
        // A customer with a loan (the binding then shows lock and unlock): "More" opens the
        // installment menu, to create one or list the paid ones.
        val more = view.findViewById<View>(R.id.btnMore).apply {
            // Kinds 2 and 3 of the handler are passed as the menu's two choices, in that order.
            setOnClickListener {
                DialogHelper.showInstallmentOptions(
                    requireContext(),
                    UserDetailsActionHandler(this@UserDetailsE1Fragment, 2),
                    UserDetailsActionHandler(this@UserDetailsE1Fragment, 3)
                )
            }
        }
        // After the answer to a lock, unlock or remove, OK fetches the customer again.
        wireCustomerCommands(
            binding!!.lockButton, binding!!.unlockButton, view.findViewById(R.id.btnRemove),
            usersViewModel, sweetAlertDialogHelper, { userDetailModel }, UserDetailsActionHandler(this, 0)
        )

        // The "loan_form" branch reads userDetailModel!!, so it requires a customer to have been
        // passed in or fetched; the other branches tolerate null.
        featuresViewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                // A customer without a loan: the loan form, as E2's button opens it.
                "loan_form" -> findNavController().navigate(R.id.createLoanFragment, bundleOf(
                    "loan_value" to "create_loan",
                    "loan_form_id" to userDetailModel!!.loanId,
                    "loan_form_user_id" to userDetailModel!!.id,
                    "user_detail_E.0" to "user_detail_E.0"
                ))

                "user_location_list" -> userDetailModel?.locationList?.let {
                    // Copied into an ArrayList because the dialog takes that concrete type.
                    dialogManager.showLocationDialog(requireContext(), ArrayList(it))
                }

                "phone_operation_dialog" -> sweetAlertDialogHelper.decisionDialog(
                    requireContext(),
                    getString(R.string.offline_lock_unlock),
                    getString(R.string.gmmlocker_lock_screen_number),
                    getString(R.string.unlock),
                    getString(R.string.lock),
                    UserDetailsActionHandler(this, 18),
                    UserDetailsActionHandler(this, 19)
                )
            }
            // Each event is handled once: "" ends it, so the screen's next view is not handed it again.
            if (event != "") featuresViewModel.navigationEvents.value = ""
        }

        // The rows follow the customer shown, which is the one fetched last.
        featuresViewModel.features.observe(viewLifecycleOwner) {
            // Rows are submitted before the customer is rebound, so list and header change in the
            // same pass.
            userFeaturesAdapter.submitList(it)
            userDetailModel = featuresViewModel.userDetail
            binding!!.setUserDetail(userDetailModel)
            binding!!.executePendingBindings()
            // "More" is shown exactly when the layout hides the loan form button, whether as
            // INVISIBLE or GONE, so only one of the two is offered.
            more.isVisible = binding!!.loanFormButton.visibility != View.VISIBLE
        }

        featuresViewModel.operationResult.observe(viewLifecycleOwner) { result -> showOperationResult(result) }

        // When c_2.x returns false, load is never called and only the failure dialog with the
        // contentInternet text appears.
        if (c_2.x(requireContext())) {
            featuresViewModel.load()
        } else {
            sweetAlertDialogHelper.showErrorDialog(
                requireContext(),
                getString(R.string.failed),
                getString(R.string.contentInternet)
            )
        }
    }

    /** A device feature's result; after a success the features are loaded again. */
    fun showOperationResult(result: ApiResult<*>?) {
        // A null result, or any state other than the three below, falls to the empty branch and
        // changes nothing.
        when (result) {
            is LoadingState -> {
                // Each branch calls c_2.o first, before anything else is shown.
                c_2.o()
                c_2.H(requireContext(), getString(R.string.downloadMsg))
            }

            is SuccessState -> {
                c_2.o()
                sweetAlertDialogHelper.showSuccessDialog(
                    requireContext(),
                    getString(R.string.success),
                    getString(R.string.operation_performed_successfully),
                    UserDetailsActionHandler(this, 0)
                )
            }

            is ErrorResult -> {
                // The server message is used when present; otherwise a generic error string is
                // shown.
                c_2.o()
                sweetAlertDialogHelper.showErrorDialog(
                    requireContext(),
                    getString(R.string.failed),
                    result.message ?: getString(R.string.an_error_occurred)
                )
            }

            else -> {}
        }
    }

    /** Hands the command text to the SMS app, addressed to the customer's number. */
    fun sendSms(number: String, text: String) {
        // The number is inserted into the smsto URI exactly as given; startActivity throws
        // ActivityNotFoundException if no app handles SENDTO.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))
        intent.putExtra("sms_body", text)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with viewLifecycleOwner are removed when the view is destroyed, so
        // none of them reaches binding!! after this point.
        binding = null
    }
}
