package app.userslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.UserListItemBinding
import app.dispatch.DispatcherPool
import app.flow.StateCell
import app.functions.Callback
import app.listener.ItemClickListener
import app.listupdate.UpdateCallback
import app.mainthread.MainDispatcherHolder
import app.paging.AdapterObserver
import app.paging.CombinedLoadStatus
import app.paging.LoadStateWatcher
import app.paging.PagingDiffer
import app.paging.SnapshotAccess
import app.paging.SnapshotList
import app.paging.SnapshotView
import app.prefs.SharedPrefManager
import app.recycler.BaseViewHolder
import app.recycler.RecyclerAdapter
import app.viewutil.ClickEffects
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.userslist.ui.UsersListFragment
import java.util.concurrent.CopyOnWriteArrayList

class UsersAdapter(sharedPrefManager: SharedPrefManager) :
    RecyclerAdapter<BaseViewHolder>() {

    @JvmField
    var refreshScheduled = false

    @JvmField
    var fragment: UsersListFragment? = null

    @JvmField
    var searchQuery: String? = null

    @JvmField
    val differ = PagingDiffer(
        UpdateCallback(8, this),
        MainDispatcherHolder.dispatcher,
        DispatcherPool.defaultDispatcher
    )

    /**
     * Runs before sharedPrefManager and selectedIds are assigned, because Kotlin initializes
     * properties and init blocks in declaration order; differ is already set.
     */
    init {
        setRestorationPolicy(3)
        observable.registerObserver(AdapterObserver(0, this))
        addLoadStateListener(LoadStateWatcher(this))
    }

    @JvmField
    val sharedPrefManager: SharedPrefManager = sharedPrefManager

    @JvmField
    val selectedIds: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Every row reports -1, the same value for all items.
     */
    override fun getItemId(i1: Int): Long {
        return -1L
    }

    override fun getItemCount(): Int {
        // A snapshot, when present, takes precedence over the presenter's current list;
        // onBindViewHolder reads from the same source.
        val snapshot = differ.snapshotRef.get() as SnapshotView?
        if (snapshot != null) {
            return (snapshot as SnapshotList).itemCount()
        }
        return differ.presenter.current.itemCount()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        val userHolder = holder as UserViewHolder
        val binding = userHolder.binding

        // The differ is flagged as busy while the item is read.
        val inGetItem = differ.inGetItem
        // The finally block clears the flag even if the lookup throws.
        val item = try {
            do {
                val previous = inGetItem.value
            } while (!inGetItem.compareAndSet(previous, true))
            // Recorded before the read, so the differ holds the last index the list asked for.
            differ.lastAccessedIndex = position
            val snapshot = differ.snapshotRef.get() as SnapshotView?
            if (snapshot != null) SnapshotAccess.getItem(snapshot, position) else differ.presenter.getItem(position)
        } finally {
            do {
                val previous = inGetItem.value
            } while (!inGetItem.compareAndSet(previous, false))
        }

        val dto = item as ActivatedUserDetailModel?

        val query = this.searchQuery

        // Preferences are read through the holder's adapter.
        val shared = userHolder.adapter.sharedPrefManager

        binding.setUserDetail(dto)
        if (query != null) {
            binding.setUserName(query)
        }
        binding.setSecondaryColor(shared.accessLevel())
        // Defaults to 1 when the preference was never stored.
        binding.setPrimaryColor(shared.preferences.getInt("dealer_feature_access", 1))

        // Flushes bindings now so the views are current before listeners are attached.
        binding.executePendingBindings()

        val detailView = binding.moreButton
        val profileImageView = binding.profileImage
        val shareView = binding.shareButton
        val statusIcon = binding.statusIcon
        val whatsAppIcon = binding.whatsappButton
        val emailView = binding.emailButton
        val callview = binding.callButton
        val checkBox = binding.selectCheckBox

        // Each button gets its own action code; UserActionListener maps the codes to behavior.
        callview.setOnClickListener(UserActionListener(this, dto, 0))
        ClickEffects.applyTo(callview)
        emailView.setOnClickListener(UserActionListener(this, dto, 1))
        ClickEffects.applyTo(emailView)
        whatsAppIcon.setOnClickListener(UserActionListener(this, dto, 2))
        ClickEffects.applyTo(whatsAppIcon)
        statusIcon.setOnClickListener(UserActionListener(this, dto, 3))
        ClickEffects.applyTo(statusIcon)
        shareView.setOnClickListener(UserActionListener(this, dto, 4))
        ClickEffects.applyTo(shareView)
        profileImageView.setOnClickListener(UserActionListener(dto, this))
        ClickEffects.applyTo(profileImageView)
        detailView.setOnClickListener(ItemClickListener(this, dto, 3, userHolder))
        ClickEffects.applyTo(detailView)

        // Detached first so setting isChecked on a recycled row does not fire the listener left
        // from the previous row.
        checkBox.setOnCheckedChangeListener(null)

        // A null item throws here; selection is keyed by id.
        val id = dto!!.id
        if (selectedIds.contains(id)) {
            checkBox.isChecked = true
        } else {
            checkBox.isChecked = false
        }

        checkBox.setOnCheckedChangeListener(UserSelectionListener(dto, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i1: Int): BaseViewHolder {
        val binding =
            DataBindingUtil.inflate<UserListItemBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_items_user,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            )!!

        return UserViewHolder(this, binding)
    }

    /**
     * The differ's internal listener is registered only on the first call and fed the current
     * state once, before the new listener is appended. Later calls only append.
     */
    fun addLoadStateListener(listener: Callback) {
        val listenerRef = differ.listenerRef
        if (listenerRef.get() == null) {
            val internalListener = differ.internalListener
            listenerRef.set(internalListener)
            val loadStates = differ.presenter.loadStates
            (loadStates.listeners as CopyOnWriteArrayList<Any?>).add(internalListener)
            val current = (loadStates.state as StateCell).value as CombinedLoadStatus?
            if (current != null) {
                internalListener.invoke(current)
            }
        }
        differ.loadStateListeners.add(listener)
    }

    companion object {
        // Lifts the restoration policy set in init, only once.
        @JvmStatic
        fun scheduleRefresh(adapter: UsersAdapter) {
            // Another policy set elsewhere, or a repeat call, leaves the policy unchanged.
            if (adapter.restorationPolicy == 3 && !adapter.refreshScheduled) {
                adapter.refreshScheduled = true
                adapter.setRestorationPolicy(1)
            }
        }
    }
}
