/*
 * Feeds a RecyclerView list that shows either user feature rows or installed EMI rows, fixed once
 * by the constructor used. Each constructor stores a mode flag and a source object.
 * onCreateViewHolder then inflates the matching data-binding layout, and onBindViewHolder casts
 * the holder, the item and the source back to the types that mode expects. Because the mode is
 * fixed per instance, the viewType argument RecyclerView passes to onCreateViewHolder is ignored.
 */
package app.userdetails

import extensions.wrapAllClickListeners
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.listener.EmiClickListener
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserEmiModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel
import app.databinding.EmiItemBinding as InstallEmiLayoutBinding
import app.databinding.UserFeaturesBinding as UsersFeaturesDetailLayoutBinding
import app.userdetails.actions.InstalledEmiObserver
import app.userdetail.UserActionViewModel
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemDiffCallback

class UserDetailsAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

  companion object {
    val diffCallback = ItemDiffCallback(11)
  }

  // 0: user features list, 1: installed EMI list
  val viewType: Int
  /**
   * Holds the observer or the view model depending on viewType, so every read must cast to the
   * type matching viewType.
   */
  val source: Any

  constructor(observer: InstalledEmiObserver) :
    super(ItemDiffCallback(10)) {
    viewType = 1
    source = observer
  }

  constructor(usersFeaturesOperationVM: UserActionViewModel) : super(diffCallback) {
    viewType = 0
    source = usersFeaturesOperationVM
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (viewType) {
      0 -> {
        val holder2 = holder as UserFeaturesViewHolder
        // In feature mode every item must be a non-null UserFeaturesDetailsModel, otherwise this
        // line throws.
        val item = (getItem(position) as UserFeaturesDetailsModel?)!!
        val source = source as UserActionViewModel
        val binding = holder2.binding
        binding.setUserFeatures(item)
        binding.setFeaturesState(source)
        binding.executePendingBindings()
      }
      else -> {
        val holder2 = holder as EmiViewHolder
        val item = getItem(position) as GetUserEmiModel

        val binding = holder2.binding
        binding.emi = item
        binding.executePendingBindings()

        // The listener is rebuilt on every bind so the delete icon refers to the item now at this
        // position, not one a recycled holder showed earlier.
        binding.deleteIcon.setOnClickListener(
          EmiClickListener(holder2.viewModel, 10, item)
        )
        binding.deleteIcon.wrapAllClickListeners()
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    when (this.viewType) {
      0 -> {
        val binding = DataBindingUtil.inflate<UsersFeaturesDetailLayoutBinding>(
          LayoutInflater.from(parent.context),
          R.layout.users_features_detail_layout,
          parent,
          false
        )
        return UserFeaturesViewHolder(binding)
      }

      else -> {
        val binding = DataBindingUtil.inflate<InstallEmiLayoutBinding>(
          LayoutInflater.from(parent.context),
          R.layout.install_emi_layout,
          parent,
          false
        )
        // EMI holders receive the adapter itself, while feature holders receive only their
        // binding.
        return EmiViewHolder(this, binding)
      }
    }
  }
}
