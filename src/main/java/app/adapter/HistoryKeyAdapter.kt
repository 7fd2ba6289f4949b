package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CodeHistoryBinding
import app.databinding.KeyDetailBinding
import `in`.drarotix.dealer.dashboard.data.dtos.CodeHistoryDataList
import `in`.drarotix.dealer.dashboard.data.dtos.KeyDetailModel

/**
 * type 0 shows code history rows, and any other type shows key rows; diffCallback must handle the
 * same item class.
 */
class HistoryKeyAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    private val type: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The layout comes only from the constructor type; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                CodeHistoryViewHolder(
                    CodeHistoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                KeyViewHolder(
                    KeyDetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                holder as CodeHistoryViewHolder
                val item = getItem(position) as CodeHistoryDataList
                // serial number shown to the user starts at 1
                val slNo = holder.bindingAdapterPosition + 1
                holder.binding.setCodeHistory(item)
                // The serial number is written directly, outside the data binding, so it comes
                // from the row position and not from the item.
                holder.binding.tvSrNo.text = slNo.toString()
                // Flushes pending bindings now so the row is complete before layout.
                holder.binding.executePendingBindings()
            }
            else -> {
                holder as KeyViewHolder
                val item = getItem(position) as KeyDetailModel
                holder.binding.setKeyDetail(item)
                holder.binding.executePendingBindings()
            }
        }
    }
}
