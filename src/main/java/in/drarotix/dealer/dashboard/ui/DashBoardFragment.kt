/*
 * Builds the dealer dashboard screen. It inflates the view binding and fills a three-column menu
 * grid and an upcoming-EMI list. Click, refresh, back, drawer and update handlers each receive the
 * fragment itself, plus an integer that picks their behaviour. Data arrives through LiveData from
 * the view models' repositories, observed on the view lifecycle, and refreshData asks the
 * dashboard view model to fetch again. The binding is only usable between onCreateView and
 * onDestroyView. During onViewCreated, a missing token wipes preferences and sends the user to
 * login, and notification permission and Firebase topic subscription are set up.
 */
package `in`.drarotix.dealer.dashboard.ui

import app.auth.listeners.BaseHiltFragment
import app.adapter.DashboardListAdapter
import app.adapter.NotificationListAdapter
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppUtils
import app.dashboard.handlers.DashBoardSupplier as DashBoardActions
import app.dashboard.handlers.DashBoardClickListener
import app.dashboard.handlers.DashBoardRefreshListener
import app.dashboard.handlers.DashboardObserver
import app.dashboard.handlers.UpdateSnackbarHelper as DashboardUpdateListener
import app.dashboard.handlers.DismissDialogClickListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DashboardBinding
import app.core.DialogHelper
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserModel
import `in`.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import javax.inject.Inject
import app.prefs.SharedPrefManager
import app.customer.AccountViewModel
import app.customer.DashboardUiState
import app.customer.LoginViewModel
import app.customer.MainViewModel
import viewutils.ViewHelper

@AndroidEntryPoint
class DashBoardFragment : BaseHiltFragment(5) {
    /**
     * This is assigned rather than delegated with by, so it holds the Lazy returned by
     * viewModels(), and callers must read .value to reach the instance.
     */
    val mainViewModel = viewModels<DashboardUiState>()
    // The getter under another JVM name: the fragment's own getDashBoardViewModel() serves the callers.
    @get:JvmName("dashBoardViewModelDelegate")
    private val dashBoardViewModel: MainViewModel by viewModels()
    // The getter under another JVM name: the fragment's own getPaymentViewModel() serves the callers.
    @get:JvmName("paymentViewModelDelegate")
    private val paymentViewModel: LoginViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * Backing field for the binding: null before onCreateView and again after onDestroyView.
     */
    private var _binding: DashboardBinding? = null
    /**
     * Reading this outside that window throws, for example from a handler that fires after
     * onDestroyView.
     */
    val binding get() = _binding!!
    var firstLoad = true
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menusAdapter: DashboardListAdapter
    private lateinit var upcomingEmiAdapter: NotificationListAdapter
    /**
     * Created on first access, which needs an attached context because requireContext() throws
     * otherwise; onResume is the first place that touches it.
     */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(requireContext()) }
    val updateRequestCode = 1001

    /**
     * A single instance is kept so that the object registered in onResume is the same one
     * unregistered in onDestroyView.
     */
    private val updateListener = DashboardUpdateListener(this)

    @Inject
    lateinit var sharedPreferences: SharedPrefManager

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Its
     * result callback is empty, so a grant or denial is not acted on here.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    private val permissionRequestCode = 101
    var selectedPosition = 0

    @Inject
    lateinit var sweetAlertDialogFactory: @JvmSuppressWildcards (Context, Int) -> SweetAlertDialog

    @Inject
    lateinit var session: DialogHelper
    /**
     * Null until something assigns it; sessionList returns this same reference.
     */
    var upcomingEmiList: List<SessionDetailsModel>? = null
    // The dealer's login sessions from the last dashboard stats, listed by the drawer's
    // "active devices" entry.
    val sessionList get() = upcomingEmiList
    // The members the dashboard's handlers read under these names.
    val sharedPref get() = sharedPreferences
    fun getDashBoardViewModel() = dashBoardViewModel
    fun getPaymentViewModel() = paymentViewModel
    /**
     * Returns the same LoginViewModel instance as getPaymentViewModel.
     */
    fun getLoginViewModel() = paymentViewModel

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only code 101 is handled. An empty grantResults array means the request was interrupted
        // before the user answered.
        if (requestCode == permissionRequestCode) if (grantResults.isEmpty()) else {
            val isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume queries the current update info asynchronously, and a successful result goes
        // to the handler bound to this fragment.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(OnSuccessListener(DashboardObserver(this, 3)))
        appUpdateManager.registerListener(updateListener)
    }

    override fun onStop() {
        super.onStop()
        // Resets the payment view model's error state every time the fragment stops.
        paymentViewModel.clearError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the back callback is removed with the view instead of
        // piling up each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = DashboardObserver(this, 4))
        binding.swipeLayout.setOnRefreshListener(DashBoardRefreshListener(this))

        binding.ivTodaysActivation.setOnClickListener(DashBoardClickListener(this, 1))
        ViewHelper.setUpClickable(binding.ivTodaysActivation)

        binding.ivPendingUsers.setOnClickListener(DashBoardClickListener(this, 2))
        ViewHelper.setUpClickable(binding.ivPendingUsers)

        binding.txtViewAllPayment.setOnClickListener(DashBoardClickListener(this, 3))
        ViewHelper.setUpClickable(binding.txtViewAllPayment)

        val navController = findNavController()
        // Three columns: seven menu items, for example, are laid out in rows of 3, 3 and 1.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvMenus.layoutManager = layoutManager

        // The adapter gets the preferences and the nav controller so its items can act and
        // navigate on their own; the last argument is a handler bound to this fragment.
        menusAdapter = DashboardListAdapter(sharedPreferences, navController, requireContext(), DashBoardActions(this, 2))
        binding.rvMenus.adapter = menusAdapter

        upcomingEmiAdapter = NotificationListAdapter()
        binding.rvUpComingEMI.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUpComingEMI.adapter = upcomingEmiAdapter

        // A missing or empty token counts as logged out: the first-time flag is set to false, all
        // preferences are cleared, and the user is sent to login. The rest of this method still
        // runs after navigate().
        if (AppUtils.isNullOrEmpty(sharedPreferences.getUser().token)) {
            sharedPreferences.setFirstTime(false)
            sharedPreferences.preferences.edit().clear().apply()
            findNavController().navigate(R.id.action_dashBoardFragment_to_loginFragment, null)
        }

        // Observers are tied to viewLifecycleOwner, so they detach in onDestroyView before the
        // views they update are released.
        dashBoardViewModel.repository.results.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 0)))
        paymentViewModel.repository.results.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 5)))

        dashBoardViewModel.tokenState.observe(viewLifecycleOwner) {
        }

        dashBoardViewModel.apiService.mainResult.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 1)))

        // A null tint list leaves the drawer menu icons in their own colours instead of one
        // uniform tint.
        binding.navView.itemIconTintList = null
        binding.toolbarCustom.titleTextView.text = sharedPreferences.getUser().name
        binding.toolbarCustom.notificationIcon.setOnClickListener(DashBoardClickListener(this, 5))
        binding.toolbarCustom.navigationIcon.setOnClickListener(DashBoardClickListener(this, 0))
        binding.navView.setNavigationItemSelectedListener(DashBoardRefreshListener(this))

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices go
        // straight to the worker check. When the permission is not granted, both branches launch
        // the request, and the worker check is not run here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                dashBoardViewModel.checkNotificationWorker()
            } else {
                val shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                if (shouldShowRationale) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            dashBoardViewModel.checkNotificationWorker()
        }


        val firebaseContext = requireContext().applicationContext
        // Initializes Firebase only when no app exists yet, which avoids creating the default app
        // a second time.
        val isInitialized = FirebaseApp.getApps(firebaseContext).isNotEmpty()
        if (!isInitialized) {
            FirebaseApp.initializeApp(firebaseContext)
        }

        // Runs on every view creation, so the topic subscription is repeated each time the
        // dashboard view is built.
        FirebaseMessaging.getInstance().subscribeToTopic("test_notification_drarotix")

    }

    /**
     * When online, fetches with the saved user id and token. When offline, no fetch starts, so the
     * swipe spinner is stopped here and the no-internet dialog is shown instead.
     */
    fun refreshData() {
        if (AppUtils.isNetworkAvailable(requireContext())) {
            // Assumes a stored token; a null token throws at this point.
            dashBoardViewModel.fetchData(sharedPreferences.getUserId(), sharedPreferences.getUser().token!!)
        } else {
            binding.swipeLayout.isRefreshing = false
            showErrorDialog(getString(R.string.contentInternet))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appUpdateManager.unregisterListener(updateListener)
        // Cleared so the destroyed view hierarchy is not kept alive while the fragment stays on
        // the back stack.
        _binding = null
    }


    /**
     * Both views are hidden first, then exactly one is shown: the list when type is "success" and
     * there are users, otherwise the empty message. Only the first two users are shown, so 5 users
     * give 2 rows and 1 user gives 1.
     */
    fun showUpcomingEmiList(type: String, it: ActivatedUserModel?){
        binding.rvUpComingEMI.visibility = View.GONE
        binding.txtNoUpcomingEmiFound.visibility = View.GONE
        when (type) {
            "success" -> {
                if(it != null){
                    val upcomingEmiLists = it.pageModel?.users
                    if (!upcomingEmiLists.isNullOrEmpty()){
                        val list = upcomingEmiLists.take(2)
                        upcomingEmiAdapter.submitList(list)
                        binding.rvUpComingEMI.adapter = upcomingEmiAdapter
                        binding.rvUpComingEMI.visibility = View.VISIBLE
                    }else {
                        upcomingEmiAdapter.submitList(emptyList())
                        binding.txtNoUpcomingEmiFound.visibility = View.VISIBLE
                        // The text is set only in this branch; the other empty cases keep whatever
                        // text the view already has.
                        binding.txtNoUpcomingEmiFound.text = getString(R.string.no_upcoming_emi_found)
                    }
                }else {
                    upcomingEmiAdapter.submitList(emptyList())
                    binding.txtNoUpcomingEmiFound.visibility = View.VISIBLE
                }

            }
            else -> {
                upcomingEmiAdapter.submitList(emptyList())
                binding.txtNoUpcomingEmiFound.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Builds an error-type dialog from the injected factory, with a fixed "failed" title, the
     * given message, and DismissDialogClickListener as the confirm handler.
     */
    fun showErrorDialog(message: String?) {
        sweetAlertDialogFactory(requireContext(), SweetAlertDialog.ERROR_TYPE)
            .setTitleText(getString(R.string.lblFailed))
            .setContentText(message).setConfirmClickListener(DismissDialogClickListener()).show()
    }
}
