package `in`.drarotix.dealer.user_details_e_two.ui

import app.auth.listeners.BaseHiltFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.widget.PopupMenu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.DialogHelper
import app.databinding.UserDetailBinding
import app.dealer.users.UsersViewModel
import app.devicecontrol.DeviceControlViewModel
import app.userdetails.UserFeaturesE2Adapter
import app.userdetails.wireCustomerCommands
import app.userdetails.callbacks.EmiLockActionCallback
import app.userdetails.callbacks.UserDetailsE2Callback
import com.bumptech.glide.c_2
import dagger.hilt.android.AndroidEntryPoint
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject

/**
 * A customer's device screen for enterprise (GSF) customers: details, the device feature rows and
 * the menu actions; every view-model stream is handled by UserDetailsE2Callback of one kind.
 */
@AndroidEntryPoint
class UserDetailsE2Fragment : BaseHiltFragment(23) {

    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper

    @Inject
    lateinit var dialogManager: DialogHelper

    var binding: UserDetailBinding? = null
    var userDetailModel: ActivatedUserDetailModel? = null

    /** Title of the feature action waiting for the dealer's confirmation. */
    var pendingAction: String? = null

    val featuresViewModel: DeviceControlViewModel by viewModels()

    /** Lock, unlock and remove go the users list's way. */
    val usersViewModel: UsersViewModel by viewModels()
    lateinit var userFeaturesAdapter: UserFeaturesE2Adapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details_e2, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        userDetailModel = arguments?.getSerializable("user_detail_E.0") as ActivatedUserDetailModel?
        featuresViewModel.userDetail = userDetailModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setUserDetail(userDetailModel)
        binding!!.setViewModel(featuresViewModel)
        binding!!.executePendingBindings()

        userFeaturesAdapter = UserFeaturesE2Adapter(featuresViewModel)
        binding!!.recyclerViewFeatures.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerViewFeatures.adapter = userFeaturesAdapter

        binding!!.swipeLayout.setOnRefreshListener { loadUserDetails() }
        binding!!.iconBack.setOnClickListener { findNavController().navigateUp() }
        // "More" lists the menu actions UserDetailsE2Callback handles: the customer's password,
        // the agreement (signature or download) and the offline lock or unlock by SMS; while the
        // customer has a loan, the installment menu (create one, or list the paid ones) too.
        view.findViewById<View>(R.id.btnMore).setOnClickListener { more ->
            val menu = PopupMenu(requireContext(), more)
            val actions = listOf(
                R.string.reset_password_ to "reset_password",
                R.string.user_agreement to "user_agreement",
                R.string.offline_lock_unlock to "offline_lock_unlock"
            ) + listOfNotNull((R.string.installment to "installment").takeIf { (userDetailModel?.userloanId ?: 0) != 0 })
            actions.forEachIndexed { i, (label, _) -> menu.menu.add(Menu.NONE, i, i, label) }
            menu.setOnMenuItemClickListener {
                val action = actions[it.itemId].second
                if (action == "installment") {
                    DialogHelper.showInstallmentOptions(requireContext(), EmiLockActionCallback(this, 0), EmiLockActionCallback(this, 1))
                } else {
                    featuresViewModel.navigationEvents.value = action
                }
                true
            }
            menu.show()
        }
        // After the answer to a lock, unlock or remove, OK fetches the customer again.
        wireCustomerCommands(
            view.findViewById(R.id.btnLock), view.findViewById(R.id.btnUnLock), binding!!.btnRemove,
            usersViewModel, sweetAlertDialogHelper, { userDetailModel }
        ) { loadUserDetails() }
        // The customer's number opens the contact dialog (call, SMS, WhatsApp).
        binding!!.mobileNumber.setOnClickListener { featuresViewModel.navigationEvents.value = "phone_operation_dialog" }

        // What each stream carries is what UserDetailsE2Callback's kind reads: 0 a menu action
        // (String), 1 the feature rows, 2 (title, (message, feature value)) to confirm, 3 the
        // getUserDetails result (SingleUserUpdateModel), 4 and 5 a policy or status change result,
        // 6 true when a request could not be started, 7 a feature operation's result.
        // "" is an ended event (kind 0 ends each one so).
        featuresViewModel.navigationEvents.observe(viewLifecycleOwner) { if (it != "") UserDetailsE2Callback(this, 0).invoke(it) }
        featuresViewModel.features.observe(viewLifecycleOwner) { UserDetailsE2Callback(this, 1).invoke(it) }
        featuresViewModel.featureConfirmation.observe(viewLifecycleOwner) { UserDetailsE2Callback(this, 2).invoke(it) }
        featuresViewModel.userDetailsResult.observe(viewLifecycleOwner) { UserDetailsE2Callback(this, 3).invoke(it) }
        featuresViewModel.policyResult.observe(viewLifecycleOwner) { UserDetailsE2Callback(this, 4).invoke(it) }
        featuresViewModel.statusResult.observe(viewLifecycleOwner) { UserDetailsE2Callback(this, 5).invoke(it) }
        featuresViewModel.operationFailed.observe(viewLifecycleOwner) { UserDetailsE2Callback(this, 6).invoke(it) }
        featuresViewModel.operationResult.observe(viewLifecycleOwner) { UserDetailsE2Callback(this, 7).invoke(it) }

        loadUserDetails()
    }

    /** Fetches the customer again; offline, only the error dialog shows. */
    fun loadUserDetails() {
        if (c_2.x(requireContext())) {
            featuresViewModel.loadUserDetails()
        } else {
            binding?.swipeLayout?.isRefreshing = false
            sweetAlertDialogHelper.showErrorDialog(
                requireContext(),
                getString(R.string.failed),
                getString(R.string.contentInternet)
            )
        }
    }

    /** After a status or policy change: tell the dealer, then reload the customer. */
    fun showResultDialog() {
        sweetAlertDialogHelper.showSuccessDialog(
            requireContext(),
            getString(R.string.success),
            getString(R.string.operation_performed_successfully)
        ) { loadUserDetails() }
    }

    /** Hands the command text to the SMS app, addressed to the customer's number. */
    fun sendSms(number: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))
        intent.putExtra("sms_body", text)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
