/*
 * Shows a paged, searchable customer list for one user type taken from the fragment arguments
 * ("active", "remove", "unlock", "pending" or "lock"), with a title and a stored count read from
 * shared preferences. Submitting a search, swiping to refresh and picking a date all end in
 * fetchUsers, which replaces the running collection job and streams PagingData from the view model
 * into the injected adapter. The lock and bulk buttons need a selected customer and then hand off
 * to UsersListClickListener. Results come back through LiveData observers that drive progress and
 * error dialogs. The binding exists only between onCreateView and onDestroyView, so adapter
 * listeners that can fire later go through _binding.
 */
package `in`.drarotix.dealer.userslist.ui

import app.auth.listeners.BaseHiltFragment
import app.userslist.UsersAdapter
import app.userslist.LoadStateAdapter as UsersLoadStateAdapter
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.c_2
import app.di.BaseActivity.sweetAlert
import dagger.hilt.android.AndroidEntryPoint
import extensions.addClickEffect
import app.core.DialogHelper
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import app.databinding.UserListBinding as FragmentUsersListBinding
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.SharedPrefManager
import app.dealer.users.UsersViewModel
import android.app.DatePickerDialog
import android.content.Context
import app.bridge.UsersListClickListener
import app.bridge.LambdaObserver
import app.bridge.UsersListResultCallback
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class UsersListFragment : BaseHiltFragment(24) {

    /**
     * Backing field for the view binding: non-null only while the view exists; reading binding
     * outside that window throws.
     */
    private var _binding: FragmentUsersListBinding? = null
    val binding: FragmentUsersListBinding get() = _binding!!
    @Inject
    lateinit var activatedUserAdapter: UsersAdapter
    /**
     * The "UsersType" argument; it picks the preference key for the count and the title string.
     */
    var usersType: String? = null
    private var userCount: Int? = null
    private var title: String? = null
    /**
     * Flag sent with every fetch. It starts as "" but is overwritten with usersType, so a missing
     * argument makes it null and every fetchUsers(currentUserFlag!!) call throws.
     */
    var currentUserFlag: String? = ""
    /**
     * While this is null, the lock and bulk buttons show the "select user" error instead of a
     * dialog.
     */
    var selectedUserDetail: ActivatedUserDetailModel? = null
    /**
     * Text sent with each fetch: the trimmed submitted query or a picked date. When it is empty,
     * onQueryTextChange has nothing to clear.
     */
    var searchTerm: String = ""
    /**
     * The "bulk_user_flag" argument. It becomes the adapter's searchQuery, selects the bulk layout
     * through the binding, and is matched against mUser events to decide when to refresh.
     */
    var bulkUserFlag: String? = null
    @Inject
    lateinit var userListHelper: DialogHelper

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager
    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper

    /**
     * Layout manager state kept across recreation: read from the saved bundle in onViewCreated and
     * written back in onSaveInstanceState.
     */
    var recyclerState: Parcelable? = null
    var isRefreshPending = false
    /**
     * The single active PagingData collection; it is cancelled before a new one starts so that two
     * streams never submit into the adapter.
     */
    private var fetchJob: Job? = null

    /** The customer the last lock, unlock or remove request was sent for. */
    var userData: ActivatedUserDetailModel? = null

    /** Cleared before a row opens another screen. */
    var refreshOnResume = true

    /** The date filter picked in the unlock-filter dialog, if any. */
    var selectedFilter: String? = null

    val dialogHelper: SweetAlertDialogHelper get() = sweetAlertDialogHelper
    val dialogManager: DialogHelper get() = userListHelper
    val prefManager: SharedPrefManager get() = sharedPrefManager


    /**
     * View model scoped to this fragment, so it survives configuration changes but not the
     * fragment itself.
     */
    val viewModel: UsersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root.
        _binding = FragmentUsersListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bulkUserFlag = arguments?.getString("bulk_user_flag")
        usersType = arguments?.getString("UsersType")
        binding.executePendingBindings()

        // A type outside these five leaves userCount and title null. For "lock", the count comes
        // from locked_user_count and is 0 when that key was never stored.
        when (usersType) {
            "active" -> {
                userCount = sharedPrefManager.preferences.getInt("active_user_count", 0)
                title = requireContext().getString(R.string.customer_list)
            }

            "remove" -> {
                userCount = sharedPrefManager.preferences.getInt("remove_user_count", 0)
                title = requireContext().getString(R.string.remove_)
            }

            "unlock" -> {
                userCount = sharedPrefManager.preferences.getInt("unlocked_user_count", 0)
                title = requireContext().getString(R.string.unlock_)
            }

            "pending" -> {
                userCount = sharedPrefManager.preferences.getInt("pending_user_count", 0)
                title = requireContext().getString(R.string.pending_)
            }

            "lock" -> {
                userCount = sharedPrefManager.preferences.getInt("locked_user_count", 0)
                title = requireContext().getString(R.string.lock_)
            }
        }

        currentUserFlag = usersType

        binding.setStatus(title)
        binding.setTotalCount(userCount)
        binding.executePendingBindings()

        // Recolours the SearchView's own internal views (query text, magnifier icon and close
        // button) white, looking them up by the appcompat ids.
        val closeIcon =
            binding.searchView.findViewById<EditText>(R.id.search_src_text)
        closeIcon.setTextColor(resources.getColor(R.color.white))
        val searchIcon =
            binding.searchView.findViewById<ImageView>(R.id.search_mag_icon)
        searchIcon.setColorFilter(resources.getColor(R.color.white))
        // The cast throws if the close button is not found.
        val closeButtonImage =
            binding.searchView.findViewById<ImageView?>(R.id.search_close_btn) as ImageView

        closeButtonImage.setColorFilter(resources.getColor(R.color.white))

        if(bulkUserFlag!=null) {
            activatedUserAdapter.searchQuery = bulkUserFlag!!
        }
        activatedUserAdapter.fragment = this

        binding.userList.layoutManager = LinearLayoutManager(requireContext())

        // Wraps the adapter with header and footer load-state rows; both retry through the same
        // adapter.retry().
        binding.userList.adapter = activatedUserAdapter.withLoadStateHeaderAndFooter(
            header = UsersLoadStateAdapter { activatedUserAdapter.retry() },
            footer = UsersLoadStateAdapter { activatedUserAdapter.retry() }
        )
        binding.setBulkAction(bulkUserFlag)
        binding.executePendingBindings()

        // The spinner shows only while the source refresh is loading, and the list is visible only
        // in NotLoading, so it stays hidden on error. Safe calls on _binding because the adapter
        // can report after the view is gone.
        activatedUserAdapter.addLoadStateListener { loadState ->
            _binding?.userSwipeRefreshLayout?.isRefreshing = loadState.source.refresh is LoadState.Loading
            _binding?.userList?.isVisible = loadState.source.refresh is LoadState.NotLoading
        }

        // The bulk action also requires a selected customer first.
        binding.bulkContainer.setOnClickListener {
            if (selectedUserDetail == null) {
                sweetAlertDialogHelper.showErrorDialog(
                    requireContext(),
                    resources.getString(R.string.failed),
                    resources.getString(
                        R.string.selectuser
                    )
                )
            } else {
                showUserListBulkDialog(
                    requireContext(),
                    bulkUserFlag,
                    selectedUserDetail!!
                )
            }
        }

        // The outer refresh layout reloads the list; the inner userSwipeRefreshLayout is driven
        // only by load state.
        binding.swipeRefreshLayout.setOnRefreshListener { loadUsers() }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A blank submit keeps the previous term and does not fetch, but still clears focus
            // and stamps the tag with the current term.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrEmpty()) {
                    val searchQuery = query.trim()
                    searchTerm = searchQuery
                    fetchUsers(currentUserFlag!!)
                }
                binding.searchView.clearFocus()
                binding.searchView.tag = searchTerm
                return true
            }

            // Refetches without a filter only when the box is emptied and the term differs from
            // the tag. Submitting "ram" sets both to "ram", so clearing the box does nothing;
            // after a date pick, or after the search button reset the tag to "", clearing resets
            // the term and reloads. Returning false while no term is active leaves handling to the
            // SearchView.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (searchTerm.isEmpty()) return false

                if (newText?.isEmpty() == true) {
                    if (searchTerm.isNotEmpty() && searchTerm != binding.searchView.tag) {
                        searchTerm = ""
                        fetchUsers(currentUserFlag!!)
                    }
                }
                return true
            }

        })
        // Swaps the title and icon for the search box and resets the tag so that a later clear is
        // seen as different from the term.
        binding.searchButton.setOnClickListener {
            binding.iconView.visibility = View.GONE
            binding.searchTitle.visibility = View.GONE
            binding.searchView.visibility = View.VISIBLE
            binding.searchView.tag = ""
            binding.executePendingBindings()
        }
        binding.searchButton.addClickEffect()

        binding.lockButton.setOnClickListener {
            if (selectedUserDetail == null) {
                sweetAlertDialogHelper.showErrorDialog(
                    requireContext(),
                    resources.getString(R.string.failed),
                    resources.getString(
                        R.string.selectuser
                    )
                )
            } else {

                // On the locked list the same button unlocks instead of locking.
                var actionFlag: String = "lock"
                if (currentUserFlag.equals("lock")) {
                    actionFlag = "unlock"
                }

                showLockUnlockDialog(
                    requireContext(),
                    actionFlag,
                    selectedUserDetail!!
                )
            }
        }
        binding.lockButton.addClickEffect()

        // The date filter needs no selected customer, so user is passed as null.
        binding.unlockButton.setOnClickListener {
            showUnlockFilterDialog(
                requireContext(),
                "unlock",
                null
            )
        }
        binding.unlockButton.addClickEffect()

        binding.iconView.setOnClickListener {
            UsersListClickListener(this, 4).onClick(it)
        }
        // The title opens the user-type picker (pending, active, locked, unlocked, removed); the
        // total count reloads the list.
        binding.titletext.setOnClickListener(UsersListClickListener(this, 0))
        binding.textviewtotalcustomer.setOnClickListener(UsersListClickListener(this, 1))

        // Initial load, after all listeners above are in place.
        loadUsers()

        // An mUser event refreshes the adapter only when its content equals the bulk_user_flag
        // argument.
        viewModel.mUser.observe(viewLifecycleOwner, Observer { event ->

            if (event?.getContentIfNotHandled() == arguments?.getString("bulk_user_flag")) {
                activatedUserAdapter.refresh()
            }
        })

        // true shows a cancellable progress dialog whose cancel asks the view model to stop the
        // search; false switches the dialog back to the normal type and dismisses it. sweetAlert
        // may be null, hence the safe calls throughout.
        viewModel.loading.observe(viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    if (it) {
                        sweetAlert?.getProgressHelper()?.rimColor = Color.WHITE
                        sweetAlert?.progressHelper?.barColor =
                            ContextCompat.getColor(requireContext(), R.color.correct_button)
                        sweetAlert?.setTitleText(getString(R.string.loading))
                        sweetAlert?.changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
                        sweetAlert?.setCancelable(true)
                        sweetAlert?.setOnCancelListener { dialog ->
                            viewModel.cancelSearch()
                        }
                        sweetAlert?.show()
                    } else {
                        sweetAlert?.changeAlertType(SweetAlertDialog.NORMAL_TYPE)
                        sweetAlert?.dismiss()
                    }
                }
            })

        // Results of the row actions (lock, unlock, remove), of a bulk lock or unlock, and a
        // request that could not be started; a failed refresh of the list shows its error.
        viewModel.userActionResult.observe(viewLifecycleOwner, LambdaObserver(UsersListResultCallback(this, 3)))
        viewModel.bulkResult.observe(viewLifecycleOwner, LambdaObserver(UsersListResultCallback(this, 1)))
        viewModel.actionFailed.observe(viewLifecycleOwner, LambdaObserver(UsersListResultCallback(this, 0)))
        // A second load-state listener, skipped once the view is destroyed.
        activatedUserAdapter.addLoadStateListener { if (_binding != null) UsersListResultCallback(this, 2).invoke(it) }

        // The error text becomes the dialog title, with an empty body.
        viewModel.error.observe(viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    it?.let {
                        sweetAlertDialogHelper.showErrorDialog(
                            requireContext(),
                            it.toString(),
                            ""
                        )
                    }
                }
            })

        if(savedInstanceState!=null) {
            // Restores the saved list position, which onSaveInstanceState writes under the same
            // key.
            recyclerState = savedInstanceState?.getParcelable("recycler_state")
        }
    }

    /**
     * Stops the outer refresh spinner and, when c_2.x(requireContext()) holds, asks the view model
     * for a new PagingData flow for the current searchTerm and flag. The old job is cancelled and
     * a new one collected in lifecycleScope, which follows the fragment's lifecycle rather than
     * the view's. collectLatest drops handling of an older page set as soon as a newer one
     * arrives. Otherwise it shows the contentInternet error.
     */
    fun fetchUsers(flag: String) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (c_2.x(requireContext())) {
            val users = viewModel.getSearchActivatedUsers(searchTerm, flag)
            fetchJob?.cancel()
            fetchJob = lifecycleScope.launch {
                users.collectLatest { activatedUserAdapter.submitData(it) }
            }
        } else {
            sweetAlertDialogHelper.showErrorDialog(
                requireContext(),
                requireContext().getString(R.string.failed),
                requireContext().getString(R.string.contentInternet)
            )
        }
    }

    /**
     * Applies the same c_2.x check and error as fetchUsers, then fetches with the current flag;
     * fetchUsers checks again.
     */
    fun loadUsers() {
        if (c_2.x(requireContext())) {
            fetchUsers(currentUserFlag!!)
        } else {
            sweetAlertDialogHelper.showErrorDialog(
                requireContext(),
                requireContext().getString(R.string.failed),
                requireContext().getString(R.string.contentInternet)
            )
        }
    }

    /** Bulk unlock mode: confirm, then act on every ticked customer as the bulk flag says. */
    fun showUserListBulkDialog(context: Context, bulkFlag: String?, user: ActivatedUserDetailModel) {
        // Mode 3 for "bulk_unlock" and 2 for anything else, including null; showLockUnlockDialog
        // uses the same two modes.
        UsersListClickListener(this, if (bulkFlag == "bulk_unlock") 3 else 2).onClick(binding.root)
    }

    /** Bulk lock mode: confirm, then lock (or, on the locked list, unlock) every ticked customer. */
    fun showLockUnlockDialog(context: Context, actionFlag: String, user: ActivatedUserDetailModel) {
        // "unlock" (set on the locked list) uses mode 3; "lock" uses mode 2.
        UsersListClickListener(this, if (actionFlag == "unlock") 3 else 2).onClick(binding.root)
    }

    /**
     * The date filter: the picked day becomes the search text (dd/MM/yyyy), which the request
     * sends as the activation date.
     */
    fun showUnlockFilterDialog(context: Context, flag: String, user: ActivatedUserDetailModel?) {
        // The picker opens on today. Its month is zero-based, hence month + 1, so day 7 with month
        // index 2 gives "07/03/" followed by the four-digit year. Locale.US keeps the digits ASCII
        // whatever the device locale is.
        val today = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            val picked = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)
            selectedFilter = picked
            searchTerm = picked
            fetchUsers(currentUserFlag!!)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Takes the live layout manager state when the view exists and otherwise keeps the state
     * restored earlier, so a save after onDestroyView does not lose the position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        recyclerState = _binding?.userList?.layoutManager?.onSaveInstanceState() ?: recyclerState
        outState.putParcelable("recycler_state", recyclerState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears mUser so that a leftover event is not delivered to the observer of the next view.
        viewModel.mUser.value = null
        _binding = null
    }
}
