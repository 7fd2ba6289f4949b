/*
 * Shows the E2 screen's device feature rows through data binding. updateItems replaces the whole
 * list and redraws it. onCreateViewHolder inflates the E2 feature layout, and onBindViewHolder
 * gives each row its model and the one shared DeviceControlViewModel.
 */
package app.userdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserDetailsBinding
import app.devicecontrol.DeviceControlViewModel
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel

/**
 * The device feature rows of the E2 screen; each row's buttons go to the view model.
 */
class UserFeaturesE2Adapter(
    val viewModel: DeviceControlViewModel
) : RecyclerView.Adapter<UserFeaturesE2Adapter.FeatureHolder>() {

    class FeatureHolder(val binding: UserDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter keeps its own list, so later changes to the caller's list do not show until
     * updateItems runs again.
     */
    private val items = ArrayList<UserFeaturesDetailsModel>()

    fun updateItems(newItems: List<UserFeaturesDetailsModel>) {
        items.clear()
        items.addAll(newItems)
        /**
         * No diff is computed, so every row is rebound, and an empty list clears all rows.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder {
        val binding = DataBindingUtil.inflate<UserDetailsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.user_feature_detail_e_two_layout,
            parent,
            false
        )
        return FeatureHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.binding.setUserFeatures(items[position])
        holder.binding.setViewModel(viewModel)
        // Applies the bindings now, so a recycled row shows this item's values at once rather than
        // on the next frame.
        holder.binding.executePendingBindings()
    }
}
