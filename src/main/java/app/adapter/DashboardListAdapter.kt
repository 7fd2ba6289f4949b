/*
 * Shows one of three kinds of dashboard rows, fixed by which constructor builds the adapter. Each
 * constructor passes a differently numbered ItemDiffCallback to MenusAdapter, sets mode and the
 * NavController, and two of them also put a listener or a user model into lockDialog.
 * onCreateViewHolder picks a layout and holder by mode. onBindViewHolder casts the item at the
 * position, and the holder, to the types that mode expects, so the list given to updateList must
 * hold only the model type that matches mode.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.dashboard.handlers.DashBoardSupplier
import app.databinding.ActivatedUserCardBinding
import app.databinding.EmiManagementBinding
import app.databinding.MenuItemBinding
import app.userdetails.EmiManagementHolder
import androidx.navigation.NavController
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel
import app.prefs.SharedPrefManager
import app.adapter.BaseViewHolder
import app.adapter.MenusAdapter


// The name this adapter gives its row holder.
typealias BindingHolderK = MenuItemHolder

class DashboardListAdapter : MenusAdapter {
    /**
     * Menu mode: lockDialog keeps the DashBoardSupplier, which onBindViewHolder later casts back
     * to hand to each menu row. prefManager and context are not kept.
     */
    constructor(prefManager: SharedPrefManager, navController: NavController, context: Context,
                listener: DashBoardSupplier):super(ItemDiffCallback(5)){
        this.mode = 1
        this.navController = navController
        this.lockDialog = listener
    }
    /**
     * Mode 2 falls into the else branch of both when blocks, giving EMI management rows;
     * lockDialog keeps activatedUserDetail, which may be null.
     */
    constructor(findNavController: NavController, activatedUserDetail: ActivatedUserDetailModel?):super(ItemDiffCallback(9)){
        this.mode = 2
        this.navController = findNavController
        this.lockDialog = activatedUserDetail
    }
    /**
     * Mode 0 leaves lockDialog null, and context is not stored.
     */
    constructor(context: Context, navController: NavController):super(ItemDiffCallback(3)){
        this.mode = 0
        this.navController = navController
    }

    // Chosen by the constructor: 0 = EMI due alerts, 1 = menus, other = EMI management
    val mode: Int
    @JvmField
    val navController: NavController
    /**
     * Typed Any so that it can hold a DashBoardSupplier in mode 1 and an ActivatedUserDetailModel?
     * in mode 2; whoever reads it must cast it according to mode.
     */
    @JvmField
    var lockDialog: Any? = null
    /**
     * viewType is ignored: the layout and holder depend only on mode.
     */
    // Shows the given items in place of the current ones.
    fun updateList(list: List<Any?>?) {
        // Items whose type does not match mode pass through here unchecked and fail later in
        // onBindViewHolder with a ClassCastException.
        submitList(list)
    }

    /**
     * Each layout is inflated with attachToParent false, so the parent only supplies layout
     * params. UserDetailHolder and EmiManagementHolder are also given this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ActivatedUserCardBinding>(
                    inflater,
                    R.layout.layout_for_emi_due_alert,
                    parent,
                    false
                )
                return UserDetailHolder(this,binding)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<MenuItemBinding>(
                    inflater,
                    R.layout.list_item_menus,
                    parent,
                    false
                )
                // BindingHolderK is MenuItemHolder through the typealias, and it gets only the
                // binding.
                return  BindingHolderK(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<EmiManagementBinding>(
                    inflater,
                    R.layout.emi_managment_layout,
                    parent,
                    false
                )
                return EmiManagementHolder(this,binding)
            }
        }
    }

    /**
     * mode is a val, so holders made by onCreateViewHolder always match the holder cast in the
     * same branch; only the item cast depends on what was submitted.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val currentItem = getItem(position) as ActivatedUserDetailModel
                val viewHolder = holder as UserDetailHolder
                viewHolder.bind(currentItem)
            }
            1 -> {
                val currentItem = getItem(position) as MenusModel
                // The cast holds because mode 1 comes only from the constructor that stores a
                // DashBoardSupplier in lockDialog.
                val supplier = lockDialog as DashBoardSupplier
                (holder as BindingHolderK).bind(currentItem,navController, supplier)

            }
            else -> {
                // Given the three constructors, this branch runs only for mode 2.
                val currentItem = getItem(position) as EmiManagementModel
                (holder as EmiManagementHolder).bind(currentItem)
            }
        }

    }
}
