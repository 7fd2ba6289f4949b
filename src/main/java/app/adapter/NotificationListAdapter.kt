/*
 * Lists either notifications or upcoming EMIs, chosen by the constructor. The NavController
 * constructor gives mode 0, notification rows whose holder also gets this adapter. The no-argument
 * constructor gives mode 1, upcoming-EMI rows. In mode 1, binding numbers each row from 1 and
 * records that number against the user id in idPositionMap.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActivatedUserBinding
import app.databinding.NotificationItemBinding2
import androidx.navigation.NavController
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.NotificationItem
import app.adapter.BaseViewHolder
import app.adapter.MenusAdapter
import java.util.LinkedHashMap


// The name this adapter gives its row holder.
typealias BindingHolderL = NotificationItemHolder
typealias BindingHolderR = ActivatedUserHolder

class NotificationListAdapter : MenusAdapter {
    constructor(context: Context, navController: NavController):super(ItemDiffCallback(6)){
        this.mode = 0
        this.owner = navController
    }
    constructor():super(ItemDiffCallback(8)){
        this.mode = 1
        this.owner = null
    }
    // Chosen by the constructor: 0 = notifications, other = upcoming EMIs
    val mode: Int
    /**
     * Null only when the no-argument mode 1 constructor is used, so it holds the NavController
     * whenever notification rows are shown.
     */
    val owner: NavController?
    val idPositionMap = LinkedHashMap<String, Int>()
    // The navigator that notification rows open the detail screen with.
    val positionById get() = owner

    /**
     * The when expression is the return value; only the notification holder is built with a
     * reference to this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(mode){
            0 ->{
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<NotificationItemBinding2>(
                    inflater,
                    R.layout.layout_for_notification_list,
                    parent,
                    false
                )
                BindingHolderL(this,binding)
            }
            else ->{
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ActivatedUserBinding>(
                    inflater,
                    R.layout.upcoming_emi_layout,
                    parent,
                    false
                )
                BindingHolderR(binding)
            }
        }

    }

    /**
     * Both casts fail with a ClassCastException if the submitted items do not match mode.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val currentItem = getItem(position) as NotificationItem
                (holder as BindingHolderL).bind(currentItem)
            }
            else -> {
                val currentItem = getItem(position) as ActivatedUserDetailModel
                // The serial number is the position plus one, so the row at position 2 shows 3.
                val serialNumber = position + 1
                // A rebind overwrites the id's number, for example after items shift. Entries are
                // never removed here, so the map keeps ids of rows that have left the list.
                idPositionMap[currentItem.id.toString()] = serialNumber
               (holder as BindingHolderR).bindR(currentItem, serialNumber)
            }
        }
    }
}
