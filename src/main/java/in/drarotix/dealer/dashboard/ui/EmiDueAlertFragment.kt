/*
 * Shows a two-tab list screen in which a due-alert list and an offers list share one RecyclerView,
 * and the selected tab decides which adapter is attached. onViewCreated builds both adapters,
 * registers the view-model observers and tab click listeners, and then picks the first tab from
 * the "selected_tab" argument. A "tab_selection" fragment result, such as the one
 * NotificationDetailFragment posts before popping, reselects a tab by simulating a click on its
 * label. Back presses go through a chain of dashboard routes that ends in restarting MainActivity.
 */
package `in`.drarotix.dealer.dashboard.ui

import app.auth.listeners.BaseHiltFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DashboardListAdapter
import app.adapter.NotificationListAdapter
import app.customer.AccountViewModel
import app.customer.RecordViewModel
import app.dashboard.handlers.ConfirmDismissListener
import app.dashboard.handlers.EmiDueAlertCallback
import app.dashboard.handlers.EmiDueTabClickListener
import app.databinding.ListWithRecyclerBinding
import app.support.SweetAlertDialogFactory
import dagger.hilt.android.AndroidEntryPoint
import `in`.drarotix.dealer.MainActivity
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserModel
import javax.inject.Inject

@AndroidEntryPoint
class EmiDueAlertFragment : BaseHiltFragment(6) {
    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws, which is why every observer and callback here is tied to viewLifecycleOwner.
     */
    var _binding: ListWithRecyclerBinding? = null
    val binding get() = _binding!!

    val dueAlertViewModel: AccountViewModel by viewModels()
    private val offersViewModel: RecordViewModel by viewModels()

    lateinit var emiDueAlertAdapter: DashboardListAdapter
    lateinit var offersAdapter: NotificationListAdapter
    /**
     * Set only by selectTab, and true just when the offers label is the one passed as selected.
     */
    var offersSelected: Boolean = false

    @Inject
    lateinit var sweetAlertDialogFactory: SweetAlertDialogFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ListWithRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val navController = findNavController()
        // Both adapters are rebuilt for each new view, so they hold this view's NavController.
        emiDueAlertAdapter =
            DashboardListAdapter(
                requireContext(),
                navController,
            )
        offersAdapter =
            NotificationListAdapter(
                requireContext(),
                navController,
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The due-alert adapter is attached by default; the argument check below may swap in
        // offersAdapter.
        binding.recyclerView.adapter = emiDueAlertAdapter

        setupObservers(this)
        setupClickListeners()

        // Any value other than "offers", including a missing key, selects the due-alert tab, and
        // performClick runs the listeners set by setupClickListeners.
        parentFragmentManager.setFragmentResultListener("tab_selection", viewLifecycleOwner) { _, result ->
            if (result.getString("selected_tab") == "offers") {
                binding.lblOffers.performClick()
            } else {
                binding.lblDueAlert.performClick()
            }
        }

        Bundle()
        // For example, an argument of "offers" gives the title "Notifications", offersAdapter and
        // a highlighted offers label, while a null or any other string gives "Due alert" and the
        // due-alert list.
        val selectedTab = arguments?.getString("selected_tab") ?: "due_alert"
        if (selectedTab == "offers") {
            binding.tvTitle.text = "Notifications"
            binding.recyclerView.adapter = offersAdapter
            selectTab(binding.lblOffers, binding.lblDueAlert)
        } else {
            binding.tvTitle.text = "Due alert"
            binding.recyclerView.adapter = emiDueAlertAdapter
            selectTab(binding.lblDueAlert, binding.lblOffers)
        }

        setupBackPressHandling(this)
    }

    /**
     * Each observer is an EmiDueAlertCallback bound to this fragment and told apart by its integer
     * argument, and all are scoped to viewLifecycleOwner so they are removed when the view is
     * destroyed.
     */
    private fun setupObservers(fragment: EmiDueAlertFragment) {
        with(fragment) {
            dueAlertViewModel.apiService.mainResult.observe(
                viewLifecycleOwner,
                EmiDueAlertCallback(this, 4),
            )
            offersViewModel.repository.results.observe(
                viewLifecycleOwner,
                EmiDueAlertCallback(this, 3),
            )
            dueAlertViewModel.apiService.alertResult.observe(
                viewLifecycleOwner,
                EmiDueAlertCallback(this, 5),
            )
            dueAlertViewModel.showAlertDialog.observe(
                viewLifecycleOwner,
                EmiDueAlertCallback(this, 2),
            )
            dueAlertViewModel.errorState.observe(
                viewLifecycleOwner,
                EmiDueAlertCallback(this, 6),
            )
            // mainResult already has an observer above, and LiveData delivers each value to both
            // callbacks.
            dueAlertViewModel.apiService.mainResult.observe(
                viewLifecycleOwner,
                EmiDueAlertCallback(this, 1),
            )
        }
    }

    private fun setupClickListeners() {
        binding.icon.setOnClickListener(EmiDueTabClickListener(this, 0))
        binding.lblDueAlert.setOnClickListener(EmiDueTabClickListener(this, 1))
        binding.lblOffers.setOnClickListener(EmiDueTabClickListener(this, 2))
    }

    /**
     * The callback is scoped to the view lifecycle and starts enabled, so while the view exists
     * system back always runs navigateToDashboardAction.
     */
    private fun setupBackPressHandling(fragment: EmiDueAlertFragment) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            fragment.navigateToDashboardAction()
        }
    }

    /**
     * A "success" with non-null data passes the page's users, possibly null, to updateList, while
     * a "success" with null data leaves the list unchanged and every other status clears it.
     */
    fun handleDueAlertResult(
        status: String,
        data: ActivatedUserModel?,
    ) {
        when (status) {
            "success" -> data?.let { emiDueAlertAdapter.updateList(it.pageModel?.users) }
            "failed" -> emiDueAlertAdapter.submitList(emptyList())
            else -> emiDueAlertAdapter.submitList(emptyList())
        }
    }

    /**
     * For example, selectTab(lblOffers, lblDueAlert) turns offers green and due alert red and sets
     * offersSelected to true; the title and adapter are not touched here.
     */
    fun selectTab(
        selectedTab: TextView,
        unselectedTab: TextView,
    ) {
        selectedTab.setBackgroundResource(R.drawable.green_button_background_skip)
        unselectedTab.setBackgroundResource(R.drawable.red_button_background_offers)
        offersSelected = selectedTab == binding.lblOffers
    }

    /**
     * Popping is tried first; only with nothing to pop is the explicit action used, checked on the
     * current destination so navigate is not called with an action it lacks, and any miss or
     * exception drops to the fallback.
     */
    fun navigateToDashboardAction() {
        val navController = findNavController()
        if (!navController.popBackStack()) {
            try {
                if (navController.currentDestination?.getAction(R.id.action_dueAlertFragment_to_dashBoardFragment) != null) {
                    navController.navigate(R.id.action_dueAlertFragment_to_dashBoardFragment)
                    return
                }
                navigateToDashboardFallback()
            } catch (e: Exception) {
                navigateToDashboardFallback()
            }
        }
    }

    /**
     * The expression body builds a lambda and invokes it at once, so a call navigates right away,
     * first straight to the dashboard, then after popping to the graph root, and last by finishing
     * the activity and starting MainActivity.
     */
    fun navigateToDashboardFallback() =
        {
            val navController = findNavController()
            try {
                navController.navigate(R.id.dashBoardFragment)
            } catch (e: Exception) {
                try {
                    navController.popBackStack(R.id.nav_graph, inclusive = false)
                    navController.navigate(R.id.dashBoardFragment)
                } catch (e2: Exception) {
                    requireActivity().finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }
            }
        }
            .invoke()

    /**
     * The context may be null and is handed to the factory as given.
     */
    fun showAlertDialog(
        context: Context?,
        title: String,
        contextText: String,
    ) {
        sweetAlertDialogFactory(context, 1)
            .setTitleText(title)
            .setContentText(contextText)
            .setConfirmClickListener(ConfirmDismissListener())
            .show()
    }

    override fun onResume() {
        super.onResume()
        // The alertResult observer receives this null on every resume, which replaces any earlier
        // alert value so it is not delivered again when the view returns.
        dueAlertViewModel.apiService.alertResult.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
