/*
 * Shows one activated user's details and loan data, with an EMI list. onCreateView inflates the
 * binding. onViewCreated reads a serialized ActivatedUserDetailModel from the "values" argument
 * and copies its fields into private strings. It then builds the list adapter with that detail and
 * observes the EMI, loading and loan LiveData through UserDetailsResultObserver codes. When the
 * network is up and both ids parsed, it requests the dashboard data; otherwise it shows an error
 * dialog. Five buttons route to UserDetailsClickListener by index. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! call depends on running in that window.
 */
package `in`.drarotix.dealer.user_details_e_one.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.userdetails.actions.DismissDialogClickListener
import app.userdetails.actions.UserDetailsClickListener
import app.userdetails.actions.UserDetailsResultObserver
import app.adapter.DashboardListAdapter
import app.auth.listeners.BaseHiltFragment
import app.bridge.LambdaObserver
import app.databinding.LoanDetailsBindingBase
import dialog.SweetAlertDialogFactory
import extensions.wrapAllClickListeners
import app.dashboard.handlers.ShowFullImageFragment
import navigation.NavigationHelper
import app.userdetail.EmiViewModel
import app.userdetail.LoanViewModel

import dagger.hilt.android.AndroidEntryPoint

import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.utils.AppUtils
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

import javax.inject.Inject

@AndroidEntryPoint
class UserDetailsFormFragment : BaseHiltFragment(13) {
    /**
     * Null until "values" is read successfully, and in that case the adapter receives null.
     */
    var activatedUserDetail: ActivatedUserDetailModel? = null
    var userLoanIdText: String? = null
    var detailId: Int? = null
    lateinit var emiManagementAdapter: DashboardListAdapter
    @Inject
    lateinit var sweetAlertDialogFactory: SweetAlertDialogFactory
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never holds views past its
     * view lifecycle.
     */
    var binding: LoanDetailsBindingBase? = null
    val loanViewModel: LoanViewModel by viewModels()


    var accountNumber: String? = null
    var mobileNumber: String? = null
    var address: String? = null
    /**
     * These empty defaults become the displayed text when "values" is missing. bindUserDetails
     * replaces them, using "N/A" for null fields.
     */
    private var name: String? = ""
    private var phone: String? = ""
    private var loanId: String? = ""
    private var authenticationStatus: String? = ""
    private var imeiOrDeviceId: String? = ""
    private var userAgent: String? = ""

    val emiViewModel: EmiViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With viewLifecycleOwner, data-bound LiveData stops updating once the view is destroyed,
        // even if the fragment lives on.
        binding!!.setViewModel(loanViewModel)
        binding!!.setLifecycleOwner(viewLifecycleOwner)

        try {
            // A missing key, or a value of another type (the as? cast returns null), skips the
            // also block entirely.
            arguments?.takeIf { it.containsKey("values") }?.let { bundle ->
                bundle.getSerializable("values") as? ActivatedUserDetailModel
            }?.also { detail ->
                activatedUserDetail = detail
                // Stored as text and parsed back later with toIntOrNull. For example, "42" becomes
                // 42, while "4a" becomes null and leads to the error dialog.
                userLoanIdText = detail.userloanId.toString()
                detailId = activatedUserDetail!!.id
                bindUserDetails(detail)
            }
        } catch (e: Exception) {
            // Unreadable arguments leave the details at their defaults
        }

        // Initialize adapter after activatedUserDetail has been set
        val navController = NavigationHelper.findNavController(this)
        // Built after parsing, so the adapter gets either the parsed detail or null.
        emiManagementAdapter = DashboardListAdapter(
            findNavController = navController,
            activatedUserDetail = activatedUserDetail
        )

        // Setup RecyclerView
        binding!!.emiRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = emiManagementAdapter
        }

        // Observe EMI data
        emiViewModel.emiListLiveData.observe(viewLifecycleOwner,
            LambdaObserver(UserDetailsResultObserver(this, 0), 19)
        )

        // Observe loading state
        loanViewModel.receiptRepository.loadingLiveData.observe(viewLifecycleOwner, LambdaObserver(UserDetailsResultObserver(this, 2), 19))

        // Observe loan data
        loanViewModel.loanLiveData.observe(
            viewLifecycleOwner,
            LambdaObserver(UserDetailsResultObserver(this, 3), 19)
        )
        // A second observer on the same LiveData, so each loan value reaches both the code 3 and
        // code 1 handlers.
        loanViewModel.loanLiveData.observe(
            viewLifecycleOwner,
            LambdaObserver(UserDetailsResultObserver(this, 1), 19)
        )

        // This call requires "values" to have been parsed: when it wasn't, or the loan id text
        // is not a whole number, an error dialog is shown instead.
        val parsedLoanId = userLoanIdText?.toIntOrNull()
        // Copied to a local because detailId is a mutable property, and Kotlin cannot smart-cast a
        // var property to non-null.
        val parsedDetailId = detailId
        // The network is checked first, so when offline the internet message appears even if the
        // ids are also missing.
        if (AppUtils.isNetworkConnected(requireContext())) {
            if (parsedLoanId != null && parsedDetailId != null) {
                loanViewModel.getTheDashboardlistDataList(
                    parsedLoanId,
                    parsedDetailId
                )
            } else {
                // Reached when the loan id text is null or not a whole number, or when detailId is
                // null. The dialog then has no content text.
                showErrorDialog(requireContext(), getString(R.string.failed), "")
            }
        } else {
            showErrorDialog(requireContext(),
                getString(R.string.failed),
                getString(R.string.contentInternet)
            )
        }


        // Indexes 0 to 4 choose which action UserDetailsClickListener runs for each button.
        binding!!.userDetailsButton.setOnClickListener(UserDetailsClickListener(this, 0))
        binding!!.loanDetailsButton.setOnClickListener(UserDetailsClickListener(this, 1))
        binding!!.loanDetailsButton.wrapAllClickListeners()

        binding!!.holdDischargeButton.setOnClickListener(UserDetailsClickListener(this, 2))
        binding!!.holdDischargeButton.wrapAllClickListeners()
        binding!!.changePasswordButton.setOnClickListener(UserDetailsClickListener(this, 3))
        binding!!.changePasswordButton.wrapAllClickListeners()
        binding!!.removeAccountButton.setOnClickListener(UserDetailsClickListener(this, 4))
        binding!!.removeAccountButton.wrapAllClickListeners()


         // Shows the values filled in by bindUserDetails, or the empty defaults when "values" was
         // not read.
         binding!!.imeiText.text = imeiOrDeviceId
        binding!!.userAgentText.text = userAgent
        binding!!.authenticationStatusText.text = authenticationStatus
        binding!!.loanIdText.text = loanId
        binding!!.nameText.text = name
        binding!!.phoneText.text = phone

    }

    fun bindUserDetails(detail: ActivatedUserDetailModel) {
        name = detail.name ?: "N/A"
        phone = detail.phone ?: "N/A"
        loanId = detail.loanId ?: "N/A"
        authenticationStatus = detail.authenticationStatus ?: "N/A"
        // Falls back to imeiDeviceId only when imeiOrDeviceId is null.
        imeiOrDeviceId = if (detail.imeiOrDeviceId != null) detail.imeiOrDeviceId.toString() else detail.imeiDeviceId.toString()
        userAgent = detail.userAgent.toString()
    }

    fun showErrorDialog(context : Context , title: String, contextText: String) {
        // The dialog comes from the injected factory rather than a direct constructor.
        val sweetAlertDialog = sweetAlertDialogFactory.invoke(context, 1)
       sweetAlertDialog.setTitleText(title).setContentText(contextText)
           .setConfirmClickListener(DismissDialogClickListener()).show()
    }

    val placeholderImageRes = R.drawable.place_holder_image
    fun showImageDialog(imageUrl: String) {
        // A null or empty URL does nothing, so no dialog is opened.
        if (!AppUtils.isNullOrEmpty(imageUrl)) {
            val dialog = ShowFullImageFragment()
            val bundle = Bundle()
            // The URL reaches ShowFullImageFragment only through its arguments bundle, under this
            // key.
            bundle.putString("arg_image_url", imageUrl)
            dialog.arguments = bundle
            dialog.show(getParentFragmentManager(), dialog.getTag())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the root view returned
        // below.
        binding = LoanDetailsBindingBase.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }


    /**
     * Returns the same fragment-scoped LoanViewModel that the binding and observers use.
     */
    fun getViewModel(): LoanViewModel = loanViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here.
        binding = null
    }

}
